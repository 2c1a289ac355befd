/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** An enabled button pressed and then released on itself is clicked; a disabled one takes touches and does nothing. */
public class ButtonSprite extends Sprite {
    private final OnClickListener mOnClickListener;
    private boolean mEnabled = true;
    private boolean mPressed;

    public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
        this.mOnClickListener = pOnClickListener;
    }

    public void setEnabled(boolean pEnabled) {
        this.mEnabled = pEnabled;
        this.mPressed = false;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (!this.mEnabled) {
            return true;
        }
        if (pSceneTouchEvent.isActionDown()) {
            this.mPressed = true;
        } else if (pSceneTouchEvent.isActionUp() && this.mPressed) {
            this.mPressed = false;
            this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return true;
    }

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
