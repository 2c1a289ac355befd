/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another; time left over by one goes to the next. */
public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        this.mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        float secondsUsed = 0;
        while (!isFinished() && secondsUsed < pSecondsElapsed) {
            IEntityModifier current = this.mModifiers[this.mCurrentIndex];
            secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pItem);
            if (current.isFinished()) {
                this.mCurrentIndex++;
            }
        }
        return secondsUsed;
    }

    @Override
    public boolean isFinished() {
        return this.mCurrentIndex == this.mModifiers.length;
    }

    @Override
    public void reset() {
        this.mCurrentIndex = 0;
        for (IEntityModifier modifier : this.mModifiers) {
            modifier.reset();
        }
    }
}
