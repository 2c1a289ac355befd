/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
    public MoveYModifier(float pDuration, float pFromY, float pToY) {
        super(pDuration, pFromY, pToY, null, null);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) {
        pItem.setY(pValue);
    }
}
