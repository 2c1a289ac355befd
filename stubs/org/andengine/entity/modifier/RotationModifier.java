/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, pFromRotation, pToRotation, null, null);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) {
        pItem.setRotation(pValue);
    }
}
