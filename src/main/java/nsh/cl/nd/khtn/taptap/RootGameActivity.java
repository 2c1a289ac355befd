/*
 * Hosts the game as an AndEngine activity with a 720 by 1280 portrait camera and its sound
 * options. It builds a frame layout that puts a bottom-centred banner ad over the render surface.
 * When the scene is created, it publishes itself as the static instance, creates the ScreenManager
 * and SoundMusicManager, and gives the engine the scene returned by LoadingScene.loadResources.
 * The ad view and the game-services helper follow the activity lifecycle callbacks. Other classes
 * reach the camera, managers and engine through getInstance, which stays null until onCreateScene
 * runs.
 */
package nsh.cl.nd.khtn.taptap;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.example.games.basegameutils.GameHelper;

import nsh.cl.nd.khtn.taptap.baseclasses.ShakeCamera;
import nsh.cl.nd.khtn.taptap.game.LoadingScene;
import nsh.cl.nd.khtn.taptap.game.PlayScene;

import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class RootGameActivity extends BaseGameActivity {
    private static RootGameActivity instance;
    private AdView adView;
    private ShakeCamera camera;
    private GameHelper mHelper;
    private ScreenManager screenManager;
    private SoundMusicManager soundHandler;

    public static RootGameActivity getInstance() {
        return instance;
    }

    public ShakeCamera getCamera() {
        return this.camera;
    }

    public SoundMusicManager getSoundMusicManager() {
        return this.soundHandler;
    }

    public ScreenManager getScreenManager() {
        return this.screenManager;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera is kept in a field so scenes can fetch it through getCamera;
        // FillResolutionPolicy stretches the fixed 720 by 1280 view to fill the display.
        this.camera = new ShakeCamera(0.0f, 0.0f, GameConstant.CAMERA_WIDTH, GameConstant.CAMERA_HEIGHT);
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(), this.camera);
        engineOptions.getTouchOptions().setNeedsMultiTouch(GameConstant.IS_MULTITOUCH);
        engineOptions.getAudioOptions().setNeedsSound(true);
        // Allows one sound stream at a time, so sounds from SoundMusicManager do not overlap;
        // music support is switched off.
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(1);
        engineOptions.getAudioOptions().setNeedsMusic(false);
        engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(1L);
        return engineOptions;
    }

    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        // The static instance is assigned first because ScreenManager.loadResources and
        // SoundMusicManager.loadResource both read it, so it must be set before any loader can
        // reach them.
        instance = this;
        this.screenManager = new ScreenManager(this.mEngine);
        this.soundHandler = new SoundMusicManager();
        pOnCreateSceneCallback.onCreateSceneFinished(new LoadingScene().loadResources());
    }

    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The null check covers keys released before onCreateScene has made the manager. Only a
        // key-up while the play scene is in its game-over state hides the popup and returns to the
        // mode scene. Every key-up is reported as handled and super is not called, so default key
        // handling does not run.
        if (this.screenManager != null && (getEngine().getScene() instanceof PlayScene) && this.screenManager.getPlayScene().getGameState() == PlayScene.GameState.GAMEOVER) {
            this.screenManager.getPlayScene().getGameoverPopup().hidePopup();
            this.screenManager.showScene(this.screenManager.getModeScene());
        }
        return true;
    }

    @Override
    protected void onSetContentView() {
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        this.adView.setAdSize(AdSize.BANNER);
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        this.adView.loadAd(new AdRequest.Builder().addTestDevice("D722162E96DEAF4412BA536801460EB3").build());
        // The render surface is added before the ad view, so the banner is drawn over the game at
        // the bottom centre; the surface's own layout params are copied into frame-layout params.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(this.adView, adViewLayoutParams);
        setContentView(frameLayout, frameLayoutLayoutParams);
        showAd();
    }

    public void showAd() {
        // View changes have to run on the UI thread, so the change is posted rather than made
        // directly, which lets game code call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RootGameActivity.this.adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Invisible, not gone, so the banner keeps its layout space while hidden.
                RootGameActivity.this.adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs AndEngine's setup, which calls onCreateEngineOptions and
        // onSetContentView, so the camera and adView exist once it returns.
        super.onCreate(savedInstanceState);
        this.mHelper = new GameHelper(this, 1);
        this.mHelper.setup(new GameHelper.GameHelperListener() {
            @Override
            public void onSignInFailed() {
            }

            @Override
            public void onSignInSucceeded() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adView follows the activity: it resumes after super.onResume, and it is paused or
        // destroyed before the matching super call.
        this.adView.resume();
    }

    @Override
    protected void onPause() {
        this.adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Game-services sign-in is tied to visibility: the helper starts and stops with the
        // activity, and sign-in results that arrive in onActivityResult are forwarded to it.
        getGameServiceHelper().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getGameServiceHelper().onStop();
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        getGameServiceHelper().onActivityResult(request, response, data);
    }

    public GameHelper getGameServiceHelper() {
        return this.mHelper;
    }
}
