/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
