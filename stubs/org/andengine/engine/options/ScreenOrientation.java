/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_SENSOR
}
