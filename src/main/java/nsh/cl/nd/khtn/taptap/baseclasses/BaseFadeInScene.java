/*
 * Shows a scene by covering it with a mask sprite and fading that mask out over half a second.
 * loadResources must run before animateIn or fadeIn: it builds the mask sprite and then calls the
 * subclass's loadSceneResources. animateIn calls the resetScreen hook and then fadeIn with the
 * scene itself as listener. When the fade ends, onModifierFinished removes the mask on the update
 * thread and calls onScreenReady.
 */
package nsh.cl.nd.khtn.taptap.baseclasses;

import nsh.cl.nd.khtn.taptap.GameConstant;
import nsh.cl.nd.khtn.taptap.RootGameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public abstract class BaseFadeInScene extends Scene implements IEntityModifier.IEntityModifierListener {

	private BitmapTextureAtlas backgroundTextureAtlas;
    private TextureRegion backgroundTextureRegion;
    private Sprite bg;
    
    @Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	    
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	    RootGameActivity.getInstance().runOnUpdateThread(new Runnable(){
	        @Override
            public void run() {
	            // Removing the mask after the fade stops it from covering the scene's content once
	            // it is fully transparent.
	            detachChild(bg);
	            onScreenReady();
	        }
	    });
	   
	}
	
	protected void onScreenReady(){
        
    }

	public void loadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		backgroundTextureAtlas = new BitmapTextureAtlas(RootGameActivity
				.getInstance().getTextureManager(), 
				GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT);
		backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundTextureAtlas, RootGameActivity
						.getInstance(), GameConstant.PATH_MASK_BLACK,
						0, 0);

		backgroundTextureAtlas.load();

		// Placed at the origin at the size of the mask region, and not attached until fadeIn runs.
		bg = new Sprite(0, 0, backgroundTextureRegion,
				RootGameActivity.getInstance().getVertexBufferObjectManager());

		loadSceneResources();

	}

	protected abstract void loadSceneResources();

	public void animateIn() {
		this.resetScreen();
		fadeIn(this);
	}

	protected void resetScreen() {
		
	}

	public void fadeIn(IEntityModifier.IEntityModifierListener modifierListener) {
        // Clearing first means a repeated call restarts a single fade instead of running two at
        // once.
        bg.clearEntityModifiers();
		bg.setAlpha(1f);
		bg.registerEntityModifier(new FadeOutModifier(.5f, modifierListener));
		// If the mask is already attached, it is detached and re-attached so that it becomes the
		// last child and draws above anything attached since. This runs on the update thread, and
		// the detach has to come first because AndEngine rejects attaching an entity that still
		// has a parent.
		if (bg.hasParent()){
		    RootGameActivity.getInstance().runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    detachChild(bg);
                    attachChild(bg);
                }
            });
		    
		}else{
		    this.attachChild(bg);
		}
	}

}
