/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.texture;

/** Nothing is sampled here, so an option is only a name. */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
}
