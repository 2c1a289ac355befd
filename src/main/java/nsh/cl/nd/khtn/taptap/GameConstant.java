/*
 * Holds shared constants. RootGameActivity reads the 720 by 1280 camera size and the multitouch
 * flag. ScreenManager reads the font files and sizes and the 2048 by 2048 atlas size. The rest
 * covers asset paths and round and tap settings.
 */
package nsh.cl.nd.khtn.taptap;

import java.util.Random;

public class GameConstant {
    public static final String FONT2_FILE = "font2.ttf";
    public static final String FONT_FILE = "font.ttf";
    public static final int FONT_SIZE_BIG = 140;
    public static final int FONT_SIZE_NORMAL = 80;
    public static final int FONT_SIZE_SMALL = 50;
    public static final String JPEG = ".jpg";
    public static final int MARGIN_LETTER = 20;
    public static final int MAX_CHARS = 5;
    public static final int NUM_TAP_PER_ROUND = 5;
    public static final String PATH_BACKGROUND = "background/";
    public static final String PATH_MASK_BLACK = "background/black.png";
    public static final String PATH_MASK_FADE = "background/fade.png";
    public static final String PATH_MASK_WHITE = "background/white.png";
    public static final String PNG = ".png";
    public static final float POS_Y_TIME_LINE = 1.0f;
    public static final float ROUND_TIME = 1.75f;
    /**
     * One Random instance, created when the class loads and shared by every caller, so all code
     * draws from the same sequence.
     */
    public static final Random GENERATOR = new Random();
    public static final int TEXTUREATLAS_MAX_WIDTH = 2048;
    public static final int TEXTUREATLAS_MAX_HEIGHT = 2048;
    public static final int CAMERA_WIDTH = 720;
    public static final int CAMERA_HEIGHT = 1280;
    public static final int SLEEP_AFTER_LOADING = 3000;
    public static final boolean IS_MULTITOUCH = true;
}
