/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.util.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color YELLOW = new Color(1, 1, 0);
    public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
    public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;

    private final float mRed;
    private final float mGreen;
    private final float mBlue;
    private final float mAlpha;

    public Color(float pRed, float pGreen, float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
        this.mAlpha = pAlpha;
    }

    public float getRed() {
        return this.mRed;
    }

    public float getGreen() {
        return this.mGreen;
    }

    public float getBlue() {
        return this.mBlue;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    /** The colour as one float, as a vertex buffer holds it: ABGR bytes, the lowest alpha bit cleared. */
    public float getABGRPackedFloat() {
        int abgr = ((int) (this.mAlpha * 255) << 24) | ((int) (this.mBlue * 255) << 16) | ((int) (this.mGreen * 255) << 8) | (int) (this.mRed * 255);
        return Float.intBitsToFloat(abgr & 0xFEFFFFFF);
    }

    @Override
    public boolean equals(Object pOther) {
        return pOther instanceof Color && ((Color) pOther).getABGRPackedFloat() == getABGRPackedFloat();
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(getABGRPackedFloat());
    }
}
