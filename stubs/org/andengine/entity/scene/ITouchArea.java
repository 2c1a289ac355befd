/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.scene;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public interface ITouchArea extends IEntity {
    boolean contains(float pX, float pY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
