/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** The options are kept as given; nothing here draws, plays or limits touches by them. */
public class EngineOptions {
    private final Camera mCamera;
    private final TouchOptions mTouchOptions = new TouchOptions();
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera) {
        this.mCamera = pCamera;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public TouchOptions getTouchOptions() {
        return this.mTouchOptions;
    }

    public AudioOptions getAudioOptions() {
        return this.mAudioOptions;
    }

    public static class TouchOptions {
        public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
        }

        public void setTouchEventIntervalMilliseconds(long pTouchEventIntervalMilliseconds) {
        }
    }

    public static class AudioOptions {
        private final SoundOptions mSoundOptions = new SoundOptions();

        public void setNeedsSound(boolean pNeedsSound) {
        }

        public void setNeedsMusic(boolean pNeedsMusic) {
        }

        public SoundOptions getSoundOptions() {
            return this.mSoundOptions;
        }
    }

    public static class SoundOptions {
        public void setMaxSimultaneousStreams(int pMaxSimultaneousStreams) {
        }
    }
}
