/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** The game's surface: nothing is drawn on it; its touches go to the engine. */
public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
        this.mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        return this.mEngine != null && this.mEngine.onTouch(this, pEvent);
    }
}
