/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ticks about 60 times a second on the main thread's Looper with the seconds elapsed: first the
 * work handed to runOnUpdateThread, then the camera, then the scene.
 */
public class Engine {
    private static final long TICK_MILLISECONDS = 16;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final ConcurrentLinkedQueue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
    /**
     * Unlike AndEngine, whose engine updates on its own update thread, this stub ticks on the main
     * Looper. Work passed to runOnUpdateThread therefore runs on the main thread at the next tick,
     * and time moves only as far as that Looper's clock is advanced.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - Engine.this.mLastTick) / 1000f);
            Engine.this.mLastTick = now;
            Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
        }
    };
    private Scene mScene;
    private long mLastTick;

    public Engine(EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        stop();
        this.mLastTick = SystemClock.uptimeMillis();
        this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
    }

    public void stop() {
        this.mHandler.removeCallbacks(this.mTick);
    }

    private void onUpdate(float pSecondsElapsed) {
        Runnable runnable;
        while ((runnable = this.mUpdateThreadRunnables.poll()) != null) {
            runnable.run();
        }
        this.mCamera.onUpdate(pSecondsElapsed);
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
    }

    /** A touch on the surface, scaled from the view's size to the camera's, goes to the scene. */
    public boolean onTouch(View pView, MotionEvent pEvent) {
        if (this.mScene == null) {
            return false;
        }
        float x = this.mCamera.getXMin() + pEvent.getX() * this.mCamera.getWidth() / pView.getWidth();
        float y = this.mCamera.getYMin() + pEvent.getY() * this.mCamera.getHeight() / pView.getHeight();
        return this.mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        this.mUpdateThreadRunnables.add(pRunnable);
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(Scene pScene) {
        this.mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }
}
