/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.text;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.vbo.HighPerformanceTextVertexBufferObject;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.exception.AndEngineRuntimeException;
import org.andengine.util.HorizontalAlign;

/**
 * Measured from its font's letters, in lines (wrapped at word breaks with AutoWrap.WORDS). Holds at
 * most pCharactersMaximum drawn (non-whitespace) characters, whose vertex colours follow the
 * entity's colour.
 */
public class Text extends Entity {
    private final IFont mFont;
    private final int mCharactersMaximum;
    private final HighPerformanceTextVertexBufferObject mTextVertexBufferObject;
    private CharSequence mText;
    private int mCharactersToDraw;
    private AutoWrap mAutoWrap = AutoWrap.NONE;
    private float mAutoWrapWidth;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.mCharactersMaximum = pCharactersMaximum;
        this.mTextVertexBufferObject = new HighPerformanceTextVertexBufferObject(pCharactersMaximum);
        setText(pText);
    }

    public void setText(CharSequence pText) {
        int charactersToDraw = 0;
        for (int i = 0; i < pText.length(); i++) {
            if (!this.mFont.getLetter(pText.charAt(i)).isWhitespace()) {
                charactersToDraw++;
            }
        }
        if (charactersToDraw > this.mCharactersMaximum) {
            throw new AndEngineRuntimeException("Characters to draw: " + charactersToDraw + " exceed the maximum of " + this.mCharactersMaximum + ".");
        }
        this.mText = pText;
        this.mCharactersToDraw = charactersToDraw;
        onUpdateText();
    }

    public CharSequence getText() {
        return this.mText;
    }

    public IFont getFont() {
        return this.mFont;
    }

    public HighPerformanceTextVertexBufferObject getVertexBufferObject() {
        return this.mTextVertexBufferObject;
    }

    public void setAutoWrap(AutoWrap pAutoWrap) {
        this.mAutoWrap = pAutoWrap;
        onUpdateText();
    }

    public void setAutoWrapWidth(float pAutoWrapWidth) {
        this.mAutoWrapWidth = pAutoWrapWidth;
        onUpdateText();
    }

    /** Lines are not drawn here, so their alignment changes nothing. */
    public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
    }

    private List<String> getLines() {
        List<String> lines = new ArrayList<String>();
        for (String paragraph : this.mText.toString().split("\n", -1)) {
            if (this.mAutoWrap != AutoWrap.WORDS) {
                lines.add(paragraph);
                continue;
            }
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && measure(longer) > this.mAutoWrapWidth) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        return lines;
    }

    private float measure(String pLine) {
        float width = 0;
        for (int i = 0; i < pLine.length(); i++) {
            width += this.mFont.getLetter(pLine.charAt(i)).mAdvance;
        }
        return width;
    }

    /**
     * Unlike AndEngine's Text, which writes each letter's position and texture coordinates into
     * the vertex buffer when the text changes, this stub only measures the lines into the entity's
     * width and height and then refreshes the vertex colours.
     */
    private void onUpdateText() {
        List<String> lines = getLines();
        this.mWidth = 0;
        for (String line : lines) {
            this.mWidth = Math.max(this.mWidth, measure(line));
        }
        this.mHeight = lines.size() * this.mFont.getLineHeight();
        onUpdateColor();
    }

    @Override
    protected void onUpdateColor() {
        float color = getColor().getABGRPackedFloat();
        float[] bufferData = this.mTextVertexBufferObject.getBufferData();
        for (int vertex = 0; vertex < this.mCharactersToDraw * 6; vertex++) {
            bufferData[vertex * 5 + 2] = color;
        }
    }
}
