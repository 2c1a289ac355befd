/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.font;

public class Letter {
    public final char mCharacter;
    public final float mAdvance;

    public Letter(char pCharacter, float pAdvance) {
        this.mCharacter = pCharacter;
        this.mAdvance = pAdvance;
    }

    public boolean isWhitespace() {
        return Character.isWhitespace(this.mCharacter);
    }
}
