/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.exception.AndEngineRuntimeException;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** Reads the TrueType asset at pSize; a missing or unreadable asset throws. */
    public static StrokeFont createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColorARGBPackedInt, float pStrokeWidth, int pStrokeColorARGBPackedInt) {
        String path = sAssetBasePath + pAssetPath;
        try (InputStream in = pAssetManager.open(path)) {
            return new StrokeFont(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize));
        } catch (Exception e) {
            throw new AndEngineRuntimeException("Failed loading font asset: " + path + " (" + e + ")");
        }
    }
}
