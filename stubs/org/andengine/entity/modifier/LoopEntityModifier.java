/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier again and again, without end. */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        this.mModifier = pModifier;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        float secondsUsed = 0;
        while (secondsUsed < pSecondsElapsed) {
            float used = this.mModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
            if (this.mModifier.isFinished()) {
                this.mModifier.reset();
            }
            if (used == 0) {
                break;
            }
            secondsUsed += used;
        }
        return secondsUsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        this.mModifier.reset();
    }
}
