/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.text;

public enum AutoWrap {
    NONE, WORDS
}
