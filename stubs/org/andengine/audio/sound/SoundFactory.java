/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** Throws when the asset is missing. */
    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        String path = sAssetBasePath + pAssetPath;
        InputStream in = pContext.getAssets().open(path);
        in.close();
        return new Sound(path);
    }
}
