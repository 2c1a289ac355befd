/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.audio.sound;

import android.util.Log;

/** No device plays sound here: playing logs the sound's asset path under the tag "Sound". */
public class Sound {
    private final String mAssetPath;

    public Sound(String pAssetPath) {
        this.mAssetPath = pAssetPath;
    }

    public void play() {
        Log.i("Sound", this.mAssetPath);
    }
}
