/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Position, size, colour, scale, rotation and visibility, with children, entity modifiers and
 * update handlers that each update advances. Modifiers and handlers may be (un)registered while
 * they run.
 */
public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;
    private float mScale = 1;
    private float mRotation;
    private boolean mVisible = true;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public void onUpdate(float pSecondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
            if (this.mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    this.mEntityModifiers.remove(modifier);
                }
            }
        }
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            if (this.mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (Entity child : new ArrayList<Entity>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Called when the colour or alpha changes. */
    protected void onUpdateColor() {
    }

    @Override
    public float getX() {
        return this.mX;
    }

    @Override
    public float getY() {
        return this.mY;
    }

    @Override
    public void setY(float pY) {
        this.mY = pY;
    }

    public void setPosition(float pX, float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    @Override
    public void setAlpha(float pAlpha) {
        this.mAlpha = pAlpha;
        onUpdateColor();
    }

    /**
     * This returns a new Color built from the four fields, so changing the returned object leaves
     * this entity as it was. AndEngine's Entity returns its own Color object instead.
     */
    public Color getColor() {
        return new Color(this.mRed, this.mGreen, this.mBlue, this.mAlpha);
    }

    public void setColor(Color pColor) {
        this.mRed = pColor.getRed();
        this.mGreen = pColor.getGreen();
        this.mBlue = pColor.getBlue();
        this.mAlpha = pColor.getAlpha();
        onUpdateColor();
    }

    @Override
    public void setScale(float pScale) {
        this.mScale = pScale;
    }

    public float getRotation() {
        return this.mRotation;
    }

    @Override
    public void setRotation(float pRotation) {
        this.mRotation = pRotation;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(boolean pVisible) {
        this.mVisible = pVisible;
    }

    public boolean hasParent() {
        return this.mParent != null;
    }

    public void attachChild(Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        pEntity.mParent = this;
        this.mChildren.add(pEntity);
    }

    public boolean detachChild(Entity pEntity) {
        if (!this.mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        return true;
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        this.mEntityModifiers.clear();
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        this.mUpdateHandlers.clear();
    }

    /** Back to visible, white, unscaled and unrotated, with every child. */
    public void reset() {
        this.mVisible = true;
        this.mScale = 1;
        this.mRotation = 0;
        setColor(Color.WHITE);
        for (Entity child : this.mChildren) {
            child.reset();
        }
    }
}
