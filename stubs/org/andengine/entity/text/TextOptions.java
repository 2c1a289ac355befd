/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/** Lines are not drawn here, so their alignment changes nothing. */
public class TextOptions {
    public TextOptions(HorizontalAlign pHorizontalAlign) {
    }
}
