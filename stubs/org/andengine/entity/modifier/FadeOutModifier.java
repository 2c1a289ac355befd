/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeOutModifier extends SingleValueSpanEntityModifier {
    public FadeOutModifier(float pDuration) {
        this(pDuration, null);
    }

    public FadeOutModifier(float pDuration, IEntityModifierListener pListener) {
        super(pDuration, 1, 0, pListener, null);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) {
        pItem.setAlpha(pValue);
    }
}
