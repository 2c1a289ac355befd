/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    private final Color mColor;

    public Background(Color pColor) {
        this.mColor = pColor;
    }

    public Background(float pRed, float pGreen, float pBlue) {
        this(new Color(pRed, pGreen, pBlue));
    }

    public Color getColor() {
        return this.mColor;
    }
}
