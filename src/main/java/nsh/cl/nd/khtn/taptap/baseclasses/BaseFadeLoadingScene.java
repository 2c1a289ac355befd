/*
 * Shows a loading screen and then runs the subclass's resource loading off the fade callback.
 * loadResources paints a black background, centres the subclass's image and a stroked caption,
 * makes this the engine's scene, and fades the image in over 0.5 s with this scene as listener.
 * When that FadeInModifier finishes, loadSelfResources gives a callback to AsyncTaskLoader from
 * the UI thread. Its workToDo runs loadResourcesBackGround, and its onComplete waits
 * SLEEP_AFTER_LOADING and then calls switchToMainScene. Subclasses supply the image path, the
 * loading work, the activity and the next scene.
 */
package nsh.cl.nd.khtn.taptap.baseclasses;

import android.content.res.AssetManager;

import nsh.cl.nd.khtn.taptap.GameConstant;
import nsh.cl.nd.khtn.taptap.RootGameActivity;
import nsh.cl.nd.khtn.taptap.baseclasses.backgroundloader.AsyncTaskLoader;
import nsh.cl.nd.khtn.taptap.baseclasses.backgroundloader.IAsyncCallback;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public abstract class BaseFadeLoadingScene extends Scene implements
		IEntityModifier.IEntityModifierListener {

	protected TextureRegion backgroundTextureRegion;
	protected BitmapTextureAtlas loadingTextureAtlas;
	protected Sprite background;

	private Text text;
	/**
	 * Integer halves of the camera size, so odd sizes round down.
	 */
	final int centerX = (GameConstant.CAMERA_WIDTH/2);
	final int centerY = (GameConstant.CAMERA_HEIGHT/2);

	public BaseFadeLoadingScene() {

	}

	/**
	 * @brief subclass implement this method to switch to appropriate main scene
	 *        after loading is done
	 */
	abstract protected void switchToMainScene();

	/**
	 * @brief subclass implement this method to load hint background during
	 *        loading resources
	 */
	abstract protected String getBackroundImagePath();

	/**
	 * @brief subclass load the resources should be loaded in this time like
	 *        music,resources,etc...
	 */
	abstract protected void loadResourcesBackGround();

	protected abstract BaseGameActivity getActivityInstance();

	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// An exact class match starts loading only when the fade-in ends, not for any other
		// modifier that reports to this listener.
		if (pModifier.getClass() == FadeInModifier.class) {
			loadSelfResources();
		}

	}

	/**
	 * @brief Load resource that scene needed like bg,text..
	 */
	public BaseFadeLoadingScene loadResources() {
	    RootGameActivity gameActivity = RootGameActivity.getInstance();
		this.setBackground(new Background(Color.BLACK));
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas is the size of the camera, so the hint image must fit within the camera's
		// width and height.
		loadingTextureAtlas = new BitmapTextureAtlas(getActivityInstance()
				.getTextureManager(), GameConstant.CAMERA_WIDTH,
				GameConstant.CAMERA_HEIGHT);
		backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(loadingTextureAtlas, getActivityInstance(),
						getBackroundImagePath(), 0, 0);
		loadingTextureAtlas.load();
		// Centres the image. With a camera width of 800 and a region width of 400, x = 400 - 200 =
		// 200.
		background = new Sprite(centerX-(backgroundTextureRegion.getWidth()/2), centerY-(backgroundTextureRegion.getHeight()/2), backgroundTextureRegion,
				getActivityInstance().getVertexBufferObjectManager());
	        final ITexture bigFontTexture = new BitmapTextureAtlas(
	            		gameActivity
	                    .getTextureManager(), GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT,
	                    TextureOptions.BILINEAR);

	        FontManager fontManager = gameActivity
	                .getFontManager();
	        AssetManager assets = gameActivity
	                .getAssets();

	        StrokeFont bigFont = FontFactory.createStrokeFromAsset(fontManager,
	                bigFontTexture, assets, GameConstant.FONT_FILE,
	                GameConstant.FONT_SIZE_BIG, true, Color.WHITE_ARGB_PACKED_INT, 2,
	                Color.BLACK_ARGB_PACKED_INT);
	        bigFont.load();
	        // Text capacity is set to the caption's own length.
	        this.text = new Text(0, 0, bigFont, ".AHO.",  ".AHO.".length(), new TextOptions(HorizontalAlign.CENTER),
	            		gameActivity.getVertexBufferObjectManager());
	        // Centred, then raised by 50. With a camera height of 480 and a text height of 40, y =
	        // (480 - 40) / 2 - 50 = 170.
	        text.setPosition((GameConstant.CAMERA_WIDTH - text.getWidth()) / 2, (GameConstant.CAMERA_HEIGHT - text.getHeight()) / 2 - 50);
	        
	        this.attachChild(background);
	    	this.attachChild(this.text);
		// The scene is shown before the fade starts. Alpha 0 makes the image start invisible, and
		// clearing modifiers drops any earlier fade, so only this fade's finish triggers loading.
		getActivityInstance().getEngine().setScene(this);
		background.setAlpha(0f);
		background.clearEntityModifiers();
		background.registerEntityModifier(new FadeInModifier(.5f, this));
		return this;
	}

	protected void loadSelfResources() {
		getActivityInstance().runOnUiThread(new Runnable() {

			public void run() {
				IAsyncCallback callback = new IAsyncCallback() {

					@Override
					public void workToDo() {
						loadResourcesBackGround();
					}

					@Override
					public void onComplete() {
						try {
							// Keeps the loading screen up for SLEEP_AFTER_LOADING milliseconds
							// after the work. If the sleep is interrupted, the switch still
							// happens.
							Thread.sleep(GameConstant.SLEEP_AFTER_LOADING);
						} catch (InterruptedException e) {

						}
						switchToMainScene();

					}

				};
				new AsyncTaskLoader().execute(callback);

			}
		});
	}
}
