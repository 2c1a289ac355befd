/*
 * Builds the mode-selection screen: four text labels laid out around x = 360, two of them pulsing,
 * and a scene touch listener that turns a finger-down into a game start. On each touch-down it
 * plays a click, maps the touch's x to a side, sets a mode and the READY state on the PlayScene
 * held by the screen manager, and then shows that scene. The value 360 is both the layout centre
 * and the tap dividing line, so changing one without the other would put the labels out of line
 * with the tap halves.
 */
package nsh.cl.nd.khtn.taptap.game;

import nsh.cl.nd.khtn.taptap.RootGameActivity;
import nsh.cl.nd.khtn.taptap.ScreenManager;
import nsh.cl.nd.khtn.taptap.baseclasses.BaseFadeInScene;
import nsh.cl.nd.khtn.taptap.game.PlayScene.GameMode;
import nsh.cl.nd.khtn.taptap.game.PlayScene.GameState;
import nsh.cl.nd.khtn.taptap.game.PlayScene.Tap;

import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.HorizontalAlign;

public class GameModeScene extends BaseFadeInScene {
    
    private Text textTapToStart;
    private Text textEasy;
    private Text textSeparator;
    private Text textHard;
    

    @Override
    protected void loadSceneResources() {
	// The base path is a static setting on the factory, so it also applies to later asset lookups
	// elsewhere that use relative paths.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	// The character capacity equals the initial string length, so this Text cannot later be set to
	// a longer string.
	textTapToStart = new Text(0, 0, RootGameActivity
		.getInstance().getScreenManager().getSmallFont(),
		"TAP TO START", "TAP TO START".length(), new TextOptions(
			HorizontalAlign.CENTER), RootGameActivity
			.getInstance().getVertexBufferObjectManager());
	textTapToStart.setAlpha(1);
	// Centres the label on x = 360: a label 200 wide starts at 360 - 100 = 260.
	textTapToStart.setPosition(360 - textTapToStart
		.getWidth() / 2, 500);
	
	textEasy = new Text(0, 0, RootGameActivity
		.getInstance().getScreenManager().getSmallFont(),
		"EASY", "EASY".length(), new TextOptions(
			HorizontalAlign.CENTER), RootGameActivity
			.getInstance().getVertexBufferObjectManager());
	// Centred 150 to the left of the middle: a label 80 wide starts at 360 - 40 - 150 = 170.
	textEasy.setPosition((360 - textEasy
		.getWidth() / 2) - 150, 600);
	
	textSeparator = new Text(0, 0, RootGameActivity
		.getInstance().getScreenManager().getSmallFont(),
		"/", "/".length(), new TextOptions(
			HorizontalAlign.CENTER), RootGameActivity
			.getInstance().getVertexBufferObjectManager());
	textSeparator.setPosition(360 - textSeparator
		.getWidth() / 2, 600);
	
	textHard = new Text(0, 0, RootGameActivity
		.getInstance().getScreenManager().getSmallFont(),
		"HARD", "HARD".length(), new TextOptions(
			HorizontalAlign.CENTER), RootGameActivity
			.getInstance().getVertexBufferObjectManager());
	// Mirrors the easy label, centred 150 to the right of the middle.
	textHard.setPosition((360 - textHard
		.getWidth() / 2) + 150, 600);
	
	
	attachChild(textTapToStart);
	attachChild(textEasy);
	attachChild(textSeparator);
	attachChild(textHard);

	// With binding on action-down, later moves and ups of a touch go to whatever received its down
	// event.
	setTouchAreaBindingOnActionDownEnabled(true);
	setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	
	// One loop cycle is a 0.5 s fade-out followed by a 0.5 s fade-in, and it repeats without end.
	textEasy.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		new FadeOutModifier(0.5f),
		new FadeInModifier(0.5f))));
	
	textHard.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		new FadeOutModifier(0.5f),
		new FadeInModifier(0.5f))));
	
	
	setOnSceneTouchListener(new IOnSceneTouchListener() {

	    @Override
	    public synchronized boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
		    RootGameActivity.getInstance().getSoundMusicManager().playClickSound();
		    // Left half of the screen picks easy, right half picks hard
		    Tap tap;
		    // A touch at exactly x = 360 counts as LEFT, and x = 361 counts as RIGHT.
		    if (pSceneTouchEvent.getX() > 360) {
			tap = Tap.RIGHT;
		    } else {
			tap = Tap.LEFT;
		    };
		    
		    ScreenManager screenManager = RootGameActivity.getInstance().getScreenManager();
		    PlayScene playScene = screenManager.getPlayScene();
		    // LEFT maps to ONEWAY and RIGHT maps to TWOWAY, and the popup later uses these same
		    // two modes to pick the best score and the leaderboard.
		    playScene.setGameMode(tap == Tap.LEFT ? GameMode.ONEWAY : GameMode.TWOWAY);
		    // The mode and state are set before showScene so the play scene starts in its ready
		    // configuration.
		    playScene.setGameState(GameState.READY);
		    
		    screenManager.showScene(playScene);
		    
		    
		    return true;
		} else {
		    // Only the down event is consumed, and moves and ups are reported as not handled.
		    return false;
		}
	    }
	});
    }


}
