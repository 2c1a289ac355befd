/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls its callback each time pTimerSeconds have passed; without auto reset only the first time. */
public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTriggered;

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        this.mTimerSeconds = pTimerSeconds;
        this.mAutoReset = pAutoReset;
        this.mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (this.mTriggered) {
            return;
        }
        this.mSecondsElapsed += pSecondsElapsed;
        while (!this.mTriggered && this.mSecondsElapsed >= this.mTimerSeconds) {
            this.mSecondsElapsed -= this.mTimerSeconds;
            this.mTriggered = !this.mAutoReset;
            this.mTimerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mTriggered = false;
    }
}
