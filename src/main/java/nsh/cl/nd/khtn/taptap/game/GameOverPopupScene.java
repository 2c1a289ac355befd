/*
 * Shows a modal game-over popup over the PlayScene, with a dimmed backdrop, a box holding the
 * run's score and the stored best for its mode, and three buttons. loadResource must run once
 * first, because it creates every texture, sprite and text the other methods use. showPopup
 * records the parent scene, fills in and positions the score texts, starts animateIn and attaches
 * itself as the parent's child scene. The buttons stay disabled until the backdrop fade-in ends.
 * Clicks go to onClick, which restarts the game, opens the Play Games leaderboard, or opens the
 * store listing.
 */
package nsh.cl.nd.khtn.taptap.game;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import nsh.cl.nd.khtn.taptap.GameConstant;
import nsh.cl.nd.khtn.taptap.PrefService;
import nsh.cl.nd.khtn.taptap.R;
import nsh.cl.nd.khtn.taptap.RootGameActivity;
import nsh.cl.nd.khtn.taptap.game.PlayScene.GameMode;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseQuartIn;

/**
 * The popup is itself the click listener for all three buttons, and it can be passed as the
 * listener that closes it once a fade-out finishes.
 */
public class GameOverPopupScene extends Scene implements OnClickListener, IEntityModifierListener {
    
    
    /**
     * Request code passed to startActivityForResult when opening the leaderboard.
     */
    private final static int REQUEST_LEADERBOARD = 0;
    
    private BitmapTextureAtlas backgroundTextureAtlas;
    private BitmapTextureAtlas buttonTextureAtlas;

    private TextureRegion fadeTextureRegion;
    private TextureRegion boxTextureRegion;
    private TiledTextureRegion buttonReplayTextureRegion;
    private TiledTextureRegion buttonMainMenuTextureRegion;
    private TiledTextureRegion buttonRateTextureRegion;

    private Sprite fadeBackground;
    private Sprite boxBackground;
    private ButtonSprite buttonReplay;
    private ButtonSprite buttonMainMenu;
    private ButtonSprite buttonRate;
    private Text message;
    private Text scoreLabel;
    private Text scoreValue;
    private Text bestLabel;
    private Text bestValue;
    /**
     * Set only by showPopup and null before it; onClick and showHighScore dereference it.
     */
    private PlayScene parent;

    public void loadResource() {
	// With its background disabled the popup draws nothing behind its sprites, so the parent scene
	// stays visible.
	setBackgroundEnabled(false);
	setTouchAreaBindingOnActionDownEnabled(true);
	setTouchAreaBindingOnActionMoveEnabled(true);
	
	buttonTextureAtlas = new BitmapTextureAtlas(RootGameActivity
		.getInstance().getTextureManager(), GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT);
	backgroundTextureAtlas = new BitmapTextureAtlas(RootGameActivity
		.getInstance().getTextureManager(), GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT);

	// Regions share each atlas at fixed pixel offsets; they must not overlap and must fit inside
	// the atlas size.
	fadeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		backgroundTextureAtlas, RootGameActivity.getInstance(), GameConstant.PATH_MASK_FADE, 0, 0);
	
	boxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		backgroundTextureAtlas, RootGameActivity.getInstance(), "boxmenu.png", 1024, 0);
	
	// Each button image is split into 2x1 tiles, and tile 0 and tile 1 are passed to ButtonSprite
	// as its normal and pressed images.
	buttonReplayTextureRegion = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(buttonTextureAtlas, RootGameActivity
			.getInstance(), "button/replay_one.png", 512, 0, 2, 1);

	buttonMainMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(buttonTextureAtlas, RootGameActivity
			.getInstance(), "button/menu.png", 1024, 0, 2, 1);
	
	buttonRateTextureRegion = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(buttonTextureAtlas, RootGameActivity
			.getInstance(), "button/rate.png", 0, 512, 2, 1);
	
	// A capacity of 100 characters bounds what setText can later show; the initial strings of the
	// score texts are replaced in showPopup.
	message = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getGameFont(),
		"GAME OVER", 100, new TextOptions(HorizontalAlign.CENTER),
		RootGameActivity.getInstance().getVertexBufferObjectManager());
	
	scoreLabel = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getSmallFont(),
		"score", 100, new TextOptions(HorizontalAlign.CENTER),
		RootGameActivity.getInstance().getVertexBufferObjectManager());
	
	scoreValue = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getSmallFont(),
		"10", 100, new TextOptions(HorizontalAlign.CENTER),
		RootGameActivity.getInstance().getVertexBufferObjectManager());
	
	bestLabel = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getSmallFont(),
		"best", 100, new TextOptions(HorizontalAlign.CENTER),
		RootGameActivity.getInstance().getVertexBufferObjectManager());
	
	bestValue = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getSmallFont(),
		"999999", 100, new TextOptions(HorizontalAlign.CENTER),
		RootGameActivity.getInstance().getVertexBufferObjectManager());
	
	// Centred horizontally, and 90 above the vertical middle of 640: a text 60 high gets y = 640 -
	// 30 - 90 = 520.
	message.setPosition(360 - message.getWidth() / 2, 
		640 - message.getHeight() / 2 - 90);
	
	message.setScale(0.9f);
	
	// Loaded after all regions are defined so that every image is uploaded with its atlas.
	buttonTextureAtlas.load();
	backgroundTextureAtlas.load();

	fadeBackground = new Sprite(0, 0, fadeTextureRegion, RootGameActivity
		.getInstance().getVertexBufferObjectManager());
	
	boxBackground = new Sprite(360 - boxTextureRegion.getWidth() / 2, 
		640 - boxTextureRegion.getHeight() / 2, boxTextureRegion,
		RootGameActivity.getInstance().getVertexBufferObjectManager());
	
	// The replay button ends 100 left of the centre line, the menu button is centred, and the rate
	// button starts at x = 460, all on the row y = 740.
	buttonReplay = new ButtonSprite(360 - buttonReplayTextureRegion.getWidth() - 100, 740,
		buttonReplayTextureRegion.getTextureRegion(0), buttonReplayTextureRegion.getTextureRegion(1),
		RootGameActivity.getInstance().getVertexBufferObjectManager(), this);
	
	buttonMainMenu = new ButtonSprite(360 - buttonMainMenuTextureRegion.getWidth() / 2, 740,
		buttonMainMenuTextureRegion.getTextureRegion(0), buttonMainMenuTextureRegion.getTextureRegion(1),
		RootGameActivity.getInstance().getVertexBufferObjectManager(), this);
	
	buttonRate = new ButtonSprite(460, 740,
		buttonRateTextureRegion.getTextureRegion(0), buttonRateTextureRegion.getTextureRegion(1),
		RootGameActivity.getInstance().getVertexBufferObjectManager(), this);
	
	// Attach order is draw order, so the backdrop is drawn first and the texts end up on top of
	// the box.
	attachChild(fadeBackground);
	attachChild(boxBackground);
	attachChild(buttonReplay);
	attachChild(buttonMainMenu);
	attachChild(buttonRate);
	attachChild(message);
	attachChild(scoreLabel);
	attachChild(scoreValue);
	attachChild(bestLabel);
	attachChild(bestValue);
    }

    public void animateIn() {

	// Clearing first stops any leftover in- or out-animation from a previous showing from fighting
	// the new one.
	fadeBackground.clearEntityModifiers();
	boxBackground.clearEntityModifiers();
	buttonReplay.clearEntityModifiers();
	buttonMainMenu.clearEntityModifiers();
	buttonRate.clearEntityModifiers();
	message.clearEntityModifiers();
	scoreLabel.clearEntityModifiers();
	scoreValue.clearEntityModifiers();
	bestLabel.clearEntityModifiers();
	bestValue.clearEntityModifiers();
	
	// Start values for the animation; the scale modifiers below then begin at 0.1 on their first
	// update.
	fadeBackground.setAlpha(0);
	boxBackground.setScale(0);
	buttonReplay.setScale(0);
	buttonMainMenu.setScale(0);
	buttonRate.setScale(0);
	message.setScale(0);
	scoreLabel.setAlpha(0);
	scoreValue.setAlpha(0);
	bestLabel.setAlpha(0);
	bestValue.setAlpha(0);
	

	// Buttons are enabled, and onReady is called, only when this 0.5 s fade-in finishes, so early
	// taps cannot act.
	fadeBackground.registerEntityModifier(new FadeInModifier(0.5f, 
		new IEntityModifierListener() {
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		    buttonReplay.setEnabled(true);
		    buttonMainMenu.setEnabled(true);
		    buttonRate.setEnabled(true);
		    onReady();
		}
	    }));
	// Grows from 0.1 to full size in 0.5 s with a back-out ease that overshoots a little before
	// settling.
	boxBackground.registerEntityModifier(new ScaleModifier(0.5f, 0.1f, 1, EaseBackOut.getInstance()));
	buttonReplay.registerEntityModifier(new ScaleModifier(0.5f, 0.1f, 1, EaseBackOut.getInstance()));
	buttonMainMenu.registerEntityModifier(new ScaleModifier(0.5f, 0.1f, 1, EaseBackOut.getInstance()));
	buttonRate.registerEntityModifier(new ScaleModifier(0.5f, 0.1f, 1, EaseBackOut.getInstance()));
	// The title ends at 0.9, the same scale set in loadResource and animateOut.
	message.registerEntityModifier(new ScaleModifier(1f, 0.1f, 0.9f, EaseElasticOut.getInstance()));
	
	scoreLabel.registerEntityModifier(new FadeInModifier(0.5f));
	scoreValue.registerEntityModifier(new FadeInModifier(0.5f));
	bestLabel.registerEntityModifier(new FadeInModifier(0.5f));
	bestValue.registerEntityModifier(new FadeInModifier(0.5f));
    }

    /**
     * Hook called once the fade-in has ended and the buttons are enabled.
     */
    protected void onReady() {
	// Override in subclasses
    }

    /**
     * Shrinks the backdrop, box, buttons and title to zero; the caller learns of completion only
     * through the backdrop's fade-out listener. Passing this popup as that listener makes
     * onModifierFinished close it.
     */
    public void animateOut(IEntityModifierListener afterAnimation) {
	fadeBackground.clearEntityModifiers();
	boxBackground.clearEntityModifiers();
	buttonReplay.clearEntityModifiers();
	buttonMainMenu.clearEntityModifiers();
	buttonRate.clearEntityModifiers();
	message.clearEntityModifiers();

	fadeBackground.setAlpha(1);
	boxBackground.setScale(1);
	buttonReplay.setScale(1);
	buttonMainMenu.setScale(1);
	buttonRate.setScale(1);
	message.setScale(0.9f);

	fadeBackground.registerEntityModifier(new FadeOutModifier(0.5f, afterAnimation));
	
	boxBackground.registerEntityModifier(new ScaleModifier(0.5f, 1, 0f, EaseQuartIn.getInstance()));
	buttonReplay.registerEntityModifier(new ScaleModifier(0.5f, 1, 0f, EaseQuartIn.getInstance()));
	buttonMainMenu.registerEntityModifier(new ScaleModifier(0.5f, 1, 0f, EaseQuartIn.getInstance()));
	buttonRate.registerEntityModifier(new ScaleModifier(0.5f, 1, 0f, EaseQuartIn.getInstance()));
	message.registerEntityModifier(new ScaleModifier(0.5f, 0.9f, 0f, EaseQuartIn.getInstance()));
    }

    public boolean showPopup(PlayScene parent) {
	// Unregistering before registering keeps the touch areas from being added twice when the popup
	// is shown again.
	unregisterTouchArea(buttonReplay);
	unregisterTouchArea(buttonMainMenu);
	unregisterTouchArea(buttonRate);
	
	this.parent = parent;
	buttonReplay.setEnabled(false);
	buttonMainMenu.setEnabled(false);
	buttonRate.setEnabled(false);
	
	registerTouchArea(buttonReplay);
	registerTouchArea(buttonMainMenu);
	registerTouchArea(buttonRate);

	GameMode mode = parent.getGameMode();
	
	// The texts are set before positioning because each position uses the text's new width.
	bestValue.setText(String.valueOf(PrefService.getBestScore(mode)));
	scoreValue.setText(String.valueOf(parent.getScrore()));

	// Labels are centred 70 left of x = 360 and values 110 right of it, on the rows y = 600 for
	// score and y = 660 for best.
	scoreLabel.setPosition(360 - scoreLabel.getWidth() / 2 - 70,
		640 - 40);
	scoreValue.setPosition(360 - scoreValue.getWidth() / 2 + 110,
		640 - 40);
	
	
	bestLabel.setPosition(360 - bestLabel.getWidth() / 2 - 70,
		640 + 20);
	bestValue.setPosition(360 - bestValue.getWidth() / 2 + 110,
		640 + 20);
	
	// TWOWAY runs show the score texts in yellow; every other mode uses the fixed custom colour
	// below.
	if(mode == GameMode.TWOWAY) {
	    Color color = Color.YELLOW;
	    scoreLabel.setColor(color);
	    scoreValue.setColor(color);
	    bestLabel.setColor(color);
	    bestValue.setColor(color);
	}
	else {
	    Color color = new Color(0.89453125f, 0.890625f, 0.8828125f);
	    scoreLabel.setColor(color);
	    scoreValue.setColor(color);
	    bestLabel.setColor(color);
	    bestValue.setColor(color);
	}
	
	animateIn();
	// Attached as a child scene with modal update and modal touch, so the parent stops updating
	// and stops taking touches while it is still drawn beneath.
	parent.setChildScene(this, false, true, true);
	return true;
    }

    /**
     * Resets and leaves this child scene at once; it does not call animateOut.
     */
    private void hidePopup(final Scene parent, IEntityModifierListener afterAnimation) {
	reset();
	back();
    }


    public void hidePopup() {
	hidePopup(parent, this);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
    float pTouchAreaLocalY) {
	if (pButtonSprite == buttonReplay) {
	    // The touch areas are removed before anything else so a second tap cannot trigger another
	    // restart.
	    unregisterTouchArea(buttonReplay);
	    unregisterTouchArea(buttonMainMenu);
	    unregisterTouchArea(buttonRate);
	    hidePopup(parent, this);
	    // The new game reuses the mode of the run that just ended.
	    parent.startNewGame(parent.getGameMode());
	}
	else if(pButtonSprite == buttonMainMenu) {
	    RootGameActivity activity = RootGameActivity.getInstance();
	    GameHelper gameHelper = activity.getGameServiceHelper();
	    // When not signed in, this click only starts a reconnect, and the leaderboard is shown on
	    // a later click once signed in.
	    if(!gameHelper.isSignedIn()) gameHelper.reconnectClient();
	    else showHighScore(activity, gameHelper);
	}
	else if(pButtonSprite == buttonRate) {
	    // Opens the game's store page through any app that handles an ACTION_VIEW link.
	    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
		    Uri.parse("https://play.google.com/store/apps/details?id=nsh.cl.nd.khtn.taptap"));
	    RootGameActivity.getInstance().startActivity(browserIntent);
	}
    }

    private void showHighScore(RootGameActivity activity, GameHelper gameHelper) {
	GameMode mode = parent.getGameMode();
	// Submits the stored best score, not the score of this run, to the leaderboard for the current
	// mode: ONEWAY maps to easy and every other mode to hard. The leaderboard intent below picks
	// its board with the same mapping.
	Games.Leaderboards.submitScore(gameHelper.getApiClient(), activity.getResources()
		.getString(mode == GameMode.ONEWAY ? R.string.leaderboard_easy 
			: R.string.leaderboard_hard), PrefService.getBestScore(mode));
	
	activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
		activity.getResources().getString(mode != GameMode.ONEWAY ? 
			R.string.leaderboard_hard : R.string.leaderboard_easy)), REQUEST_LEADERBOARD);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	// The class is compared exactly, so only a plain FadeOutModifier closes the popup; fade-ins,
	// scale modifiers and subclasses are ignored.
	if(pModifier.getClass() == FadeOutModifier.class) {
	    back();
	    reset();
	}
    }

}
