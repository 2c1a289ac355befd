/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Takes one value from pFromValue to pToValue over pDuration seconds, through the ease function
 * (linear without one), telling its listener when it starts and when it finishes.
 */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
    private final float mDuration;
    private final float mFromValue;
    private final float mToValue;
    private final IEntityModifierListener mListener;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
        this.mDuration = pDuration;
        this.mFromValue = pFromValue;
        this.mToValue = pToValue;
        this.mListener = pListener;
        this.mEaseFunction = pEaseFunction;
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (this.mFinished) {
            return 0;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            if (this.mListener != null) {
                this.mListener.onModifierStarted(this, pItem);
            }
        }
        float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
        this.mSecondsElapsed += secondsUsed;
        float percentage = 1;
        if (this.mSecondsElapsed < this.mDuration) {
            percentage = this.mEaseFunction == null ? this.mSecondsElapsed / this.mDuration : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
        }
        onSetValue(pItem, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
        if (this.mSecondsElapsed >= this.mDuration) {
            this.mFinished = true;
            if (this.mListener != null) {
                this.mListener.onModifierFinished(this, pItem);
            }
        }
        return secondsUsed;
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mStarted = false;
        this.mFinished = false;
    }
}
