/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Builds the engine and the content view when created. The first time it resumes it creates the
 * game as the GL surface would (resources, then the scene, then populating it, then that scene is
 * shown); the engine ticks while it is resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(onCreateEngineOptions());
        onSetContentView();
    }

    protected void onSetContentView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        setContentView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());
    }

    protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameCreated) {
            this.mGameCreated = true;
            call(() -> onCreateResources(() -> call(() -> onCreateScene(pScene -> call(() -> onPopulateScene(pScene, () -> this.mEngine.setScene(pScene)))))));
        }
        this.mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mEngine.stop();
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void call(Step pStep) {
        try {
            pStep.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return this.mEngine.getFontManager();
    }

    public SoundManager getSoundManager() {
        return this.mEngine.getSoundManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        this.mEngine.runOnUpdateThread(pRunnable);
    }
}
