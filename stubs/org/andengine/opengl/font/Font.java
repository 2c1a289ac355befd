/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.util.HashMap;
import java.util.Map;

/**
 * Letters measured from the TrueType font itself (through the JVM's font support, as nothing is
 * rendered here); a letter is measured when first asked for, or by prepareLetters.
 */
public class Font implements IFont {
    private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

    private final java.awt.Font mFont;
    private final Map<Character, Letter> mLetters = new HashMap<Character, Letter>();

    public Font(java.awt.Font pFont) {
        this.mFont = pFont;
    }

    /** Uploads nothing here. */
    public void load() {
    }

    public void prepareLetters(char... pCharacters) {
        for (char character : pCharacters) {
            getLetter(character);
        }
    }

    @Override
    public synchronized Letter getLetter(char pCharacter) {
        Letter letter = this.mLetters.get(pCharacter);
        if (letter == null) {
            float advance = this.mFont.createGlyphVector(FONT_RENDER_CONTEXT, String.valueOf(pCharacter)).getGlyphMetrics(0).getAdvance();
            letter = new Letter(pCharacter, advance);
            this.mLetters.put(pCharacter, letter);
        }
        return letter;
    }

    @Override
    public float getLineHeight() {
        return this.mFont.getLineMetrics("0", FONT_RENDER_CONTEXT).getHeight();
    }
}
