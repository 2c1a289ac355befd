/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * A touch goes to the child scene first (a child modal for touch keeps it), then to the topmost
 * touch area under it, then to the touch listener. A child scene modal for update freezes this one.
 */
public class Scene extends Entity {
    private Background mBackground;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private Scene mParentScene;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
            super.onUpdate(pSecondsElapsed);
        }
        if (this.mChildScene != null) {
            this.mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (this.mChildScene != null) {
            boolean handled = this.mChildScene.onSceneTouchEvent(pSceneTouchEvent);
            if (handled || this.mChildSceneModalTouch) {
                return handled;
            }
        }
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
            ITouchArea area = this.mTouchAreas.get(i);
            if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
                return true;
            }
        }
        return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    public Background getBackground() {
        return this.mBackground;
    }

    public void setBackground(Background pBackground) {
        this.mBackground = pBackground;
    }

    /** Nothing is drawn here, so this changes nothing. */
    public void setBackgroundEnabled(boolean pEnabled) {
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        this.mOnSceneTouchListener = pOnSceneTouchListener;
    }

    /** Touches are not bound to what took their down action; these change nothing. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
    }

    public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        pChildScene.mParentScene = this;
        this.mChildScene = pChildScene;
        this.mChildSceneModalUpdate = pModalUpdate;
        this.mChildSceneModalTouch = pModalTouch;
    }

    public boolean hasChildScene() {
        return this.mChildScene != null;
    }

    public Scene getChildScene() {
        return this.mChildScene;
    }

    /** Leaves this scene's parent, closing this scene's own child too. */
    public void back() {
        this.mChildScene = null;
        if (this.mParentScene != null) {
            this.mParentScene.mChildScene = null;
            this.mParentScene = null;
        }
    }
}
