/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(float pWidth, float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }
}
