/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.texture.region;

/** pTileCount tiles of one size; its own size is a tile's. */
public class TiledTextureRegion extends TextureRegion {
    private final TextureRegion[] mTextureRegions;

    public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
        super(pTileWidth, pTileHeight);
        this.mTextureRegions = new TextureRegion[pTileCount];
        for (int i = 0; i < pTileCount; i++) {
            this.mTextureRegions[i] = new TextureRegion(pTileWidth, pTileHeight);
        }
    }

    public TextureRegion getTextureRegion(int pTileIndex) {
        return this.mTextureRegions[pTileIndex];
    }
}
