/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
