/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.font;

/** The stroke is only drawn, so it changes no letter's size here. */
public class StrokeFont extends Font {
    public StrokeFont(java.awt.Font pFont) {
        super(pFont);
    }
}
