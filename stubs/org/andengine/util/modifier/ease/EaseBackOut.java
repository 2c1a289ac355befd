/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    private static final EaseBackOut INSTANCE = new EaseBackOut();
    private static final float OVERSHOOT = 1.70158f;

    public static EaseBackOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration - 1;
        return t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1;
    }
}
