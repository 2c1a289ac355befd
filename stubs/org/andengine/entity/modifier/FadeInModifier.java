/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeInModifier extends SingleValueSpanEntityModifier {
    public FadeInModifier(float pDuration) {
        this(pDuration, null);
    }

    public FadeInModifier(float pDuration, IEntityModifierListener pListener) {
        super(pDuration, 0, 1, pListener, null);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) {
        pItem.setAlpha(pValue);
    }
}
