/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static final EaseElasticOut INSTANCE = new EaseElasticOut();
    private static final float PERIOD = 0.3f;

    public static EaseElasticOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        if (t <= 0 || t >= 1) {
            return Math.max(0, Math.min(1, t));
        }
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD) + 1);
    }
}
