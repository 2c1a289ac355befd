/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity.text.vbo;

/** 30 floats a drawn character: 6 vertices of x, y, colour, u, v; only the colours are filled in here. */
public class HighPerformanceTextVertexBufferObject {
    private final float[] mBufferData;

    public HighPerformanceTextVertexBufferObject(int pCharactersMaximum) {
        this.mBufferData = new float[pCharactersMaximum * 30];
    }

    public float[] getBufferData() {
        return this.mBufferData;
    }

    /** Nothing is uploaded here: the buffer itself is what is shown. */
    public void setDirtyOnHardware() {
    }
}
