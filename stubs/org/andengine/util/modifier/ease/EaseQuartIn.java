/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util.modifier.ease;

public class EaseQuartIn implements IEaseFunction {
    private static final EaseQuartIn INSTANCE = new EaseQuartIn();

    public static EaseQuartIn getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return t * t * t * t;
    }
}
