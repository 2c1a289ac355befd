/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.font;

/** Nothing is uploaded to a GPU here, so there is nothing to manage. */
public class FontManager {
}
