/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line from (x1, y1) to (x2, y2): its width and height are x2 - x1 and y2 - y1. */
public class Line extends Entity {
    public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
        setPosition(pX1, pY1, pX2, pY2);
    }

    public void setPosition(float pX1, float pY1, float pX2, float pY2) {
        setPosition(pX1, pY1);
        this.mWidth = pX2 - pX1;
        this.mHeight = pY2 - pY1;
    }

    /** Nothing is drawn here, so this changes nothing. */
    public void setLineWidth(float pLineWidth) {
    }
}
