/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.engine.camera;

public class Camera {
    private float mXMin;
    private float mYMin;
    private final float mWidth;
    private final float mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        this.mXMin = pX;
        this.mYMin = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getXMin() {
        return this.mXMin;
    }

    public float getYMin() {
        return this.mYMin;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public float getCenterX() {
        return this.mXMin + this.mWidth / 2;
    }

    public float getCenterY() {
        return this.mYMin + this.mHeight / 2;
    }

    public void setCenter(float pCenterX, float pCenterY) {
        this.mXMin = pCenterX - this.mWidth / 2;
        this.mYMin = pCenterY - this.mHeight / 2;
    }

    /** Called by the engine on every tick. */
    public void onUpdate(float pSecondsElapsed) {
    }
}
