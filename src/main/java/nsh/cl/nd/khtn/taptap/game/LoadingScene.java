/*
 * A loading scene that, in the background, loads the sound and music resources and then the screen
 * manager's resources, shows a black mask as its background image, and then switches to the
 * mode-selection scene.
 */
package nsh.cl.nd.khtn.taptap.game;

import nsh.cl.nd.khtn.taptap.GameConstant;
import nsh.cl.nd.khtn.taptap.RootGameActivity;
import nsh.cl.nd.khtn.taptap.ScreenManager;
import nsh.cl.nd.khtn.taptap.baseclasses.BaseFadeLoadingScene;

import org.andengine.ui.activity.BaseGameActivity;

public class LoadingScene extends BaseFadeLoadingScene {

    @Override
    protected void loadResourcesBackGround() {
	RootGameActivity.getInstance().getSoundMusicManager().loadResource();
	RootGameActivity.getInstance().getScreenManager().loadResources();
    }

    @Override
    protected String getBackroundImagePath() {
	return GameConstant.PATH_MASK_BLACK;
    }

    @Override
    protected BaseGameActivity getActivityInstance() {
	return RootGameActivity.getInstance();
    }

    @Override
    protected void switchToMainScene() {
	ScreenManager screenManager = RootGameActivity.getInstance().getScreenManager();
	// When loading finishes, control passes to the mode-selection scene held by the screen
	// manager.
	screenManager.showScene(screenManager.getModeScene());
    }

}
