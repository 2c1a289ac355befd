/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Regions take their size from the image asset; a missing asset or one that does not fit its atlas throws. */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1).getTextureRegion(0);
    }

    /**
     * Only the image's bounds are read and nothing is added to the atlas in this stub, unlike
     * AndEngine, which adds the image to the atlas as a source whose pixels load with it.
     */
    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String path = sAssetBasePath + pAssetPath;
        try (InputStream in = pContext.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + path, e);
        }
        if (options.outWidth <= 0 || pTextureX + options.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + options.outHeight > pBitmapTextureAtlas.getHeight()) {
            throw new IllegalArgumentException(path + " (" + options.outWidth + "x" + options.outHeight + ") does not fit its atlas at " + pTextureX + "," + pTextureY + ".");
        }
        return new TiledTextureRegion(options.outWidth / pTileColumns, options.outHeight / pTileRows, pTileColumns * pTileRows);
    }
}
