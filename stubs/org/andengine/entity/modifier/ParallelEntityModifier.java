/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers together; it is finished when they all are. */
public class ParallelEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;

    public ParallelEntityModifier(IEntityModifier... pModifiers) {
        this.mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        float secondsUsed = 0;
        for (IEntityModifier modifier : this.mModifiers) {
            secondsUsed = Math.max(secondsUsed, modifier.onUpdate(pSecondsElapsed, pItem));
        }
        return secondsUsed;
    }

    @Override
    public boolean isFinished() {
        for (IEntityModifier modifier : this.mModifiers) {
            if (!modifier.isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        for (IEntityModifier modifier : this.mModifiers) {
            modifier.reset();
        }
    }
}
