/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in scene coordinates; the action is MotionEvent's. */
public class TouchEvent {
    private final int mAction;
    private final float mX;
    private final float mY;

    public TouchEvent(int pAction, float pX, float pY) {
        this.mAction = pAction;
        this.mX = pX;
        this.mY = pY;
    }

    public boolean isActionDown() {
        return this.mAction == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionUp() {
        return this.mAction == MotionEvent.ACTION_UP;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }
}
