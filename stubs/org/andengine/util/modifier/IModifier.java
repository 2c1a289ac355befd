/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to pSecondsElapsed and returns the seconds used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();
}
