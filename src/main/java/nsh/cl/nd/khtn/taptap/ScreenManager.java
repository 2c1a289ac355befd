/*
 * Owns the two long-lived scenes and the four stroke fonts, and switches the engine between
 * scenes. The constructor builds the play and mode scenes at once. loadResources must come later,
 * after RootGameActivity has set its instance, because it reads the texture manager, font manager
 * and assets through it. It loads the fonts first and then asks each scene to load its own
 * resources.
 */
package nsh.cl.nd.khtn.taptap;

import android.content.res.AssetManager;

import nsh.cl.nd.khtn.taptap.baseclasses.BaseFadeInScene;
import nsh.cl.nd.khtn.taptap.game.GameModeScene;
import nsh.cl.nd.khtn.taptap.game.PlayScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.color.Color;

public class ScreenManager {
    private PlayScene playScene;
    private GameModeScene modeScene;
    private StrokeFont bigFont;
    private StrokeFont gameFont;
    private StrokeFont smallFont;
    private StrokeFont instructionFont;
    private Engine engine;

    public ScreenManager(Engine mEngine) {
        this.playScene = new PlayScene();
        this.modeScene = new GameModeScene();
        this.engine = mEngine;
    }

    /**
     * Returns the child scene when the engine's scene has one, otherwise that scene itself; only
     * one level of children is checked, and null comes back when no engine was given.
     */
    public Scene getCurrentScene() {
        if (this.engine != null) {
            Scene currentScene = this.engine.getScene();
            if (this.engine.getScene().hasChildScene()) {
                currentScene = this.engine.getScene().getChildScene();
            }
            return currentScene;
        }
        return null;
    }

    public void loadResources() {
        // These base paths are static settings in AndEngine, so they stay in force for every later
        // asset load, including the scene loaders called at the end.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        FontFactory.setAssetBasePath("font/");
        RootGameActivity gameActivity = RootGameActivity.getInstance();
        // Each font gets its own 2048 by 2048 bilinear atlas, so glyphs of one size never share
        // texture space with another.
        ITexture gameFontTexture = new BitmapTextureAtlas(gameActivity.getTextureManager(), GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT, TextureOptions.BILINEAR);
        ITexture bigFontTexture = new BitmapTextureAtlas(gameActivity.getTextureManager(), GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT, TextureOptions.BILINEAR);
        ITexture smallFontTexture = new BitmapTextureAtlas(gameActivity.getTextureManager(), GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT, TextureOptions.BILINEAR);
        FontManager fontManager = RootGameActivity.getInstance().getFontManager();
        AssetManager asset = gameActivity.getAssets();
        // The three game fonts come from font.ttf at 80, 140 and 50 pixels, white with a 2-pixel
        // black stroke; the instruction font below uses font2.ttf at 50 with a 1-pixel white
        // stroke, so it has no dark outline.
        this.gameFont = FontFactory.createStrokeFromAsset(fontManager, gameFontTexture, asset, GameConstant.FONT_FILE, GameConstant.FONT_SIZE_NORMAL, true, Color.WHITE_ARGB_PACKED_INT, 2.0f, Color.BLACK_ARGB_PACKED_INT);
        this.gameFont.load();
        this.bigFont = FontFactory.createStrokeFromAsset(fontManager, bigFontTexture, asset, GameConstant.FONT_FILE, GameConstant.FONT_SIZE_BIG, true, Color.WHITE_ARGB_PACKED_INT, 2.0f, Color.BLACK_ARGB_PACKED_INT);
        this.bigFont.load();
        this.smallFont = FontFactory.createStrokeFromAsset(fontManager, smallFontTexture, asset, GameConstant.FONT_FILE, GameConstant.FONT_SIZE_SMALL, true, Color.WHITE_ARGB_PACKED_INT, 2.0f, Color.BLACK_ARGB_PACKED_INT);
        this.smallFont.load();
        ITexture instructionFontTexture = new BitmapTextureAtlas(gameActivity.getTextureManager(), GameConstant.TEXTUREATLAS_MAX_WIDTH, GameConstant.TEXTUREATLAS_MAX_HEIGHT, TextureOptions.BILINEAR);
        this.instructionFont = FontFactory.createStrokeFromAsset(fontManager, instructionFontTexture, asset, GameConstant.FONT2_FILE, GameConstant.FONT_SIZE_SMALL, true, Color.WHITE_ARGB_PACKED_INT, 1.0f, Color.WHITE_ARGB_PACKED_INT);
        this.instructionFont.load();
        // Glyphs for the period, digits and lowercase letters are rendered into the atlases now,
        // so later text using them needs no new glyphs; any other character is added when first
        // used.
        this.smallFont.prepareLetters(".0123456789abcdefghijklmnopqrstuvwxyz".toCharArray());
        this.bigFont.prepareLetters(".0123456789abcdefghijklmnopqrstuvwxyz".toCharArray());
        this.gameFont.prepareLetters(".0123456789abcdefghijklmnopqrstuvwxyz".toCharArray());
        this.instructionFont.prepareLetters(".0123456789abcdefghijklmnopqrstuvwxyz".toCharArray());
        getPlayScene().loadResources();
        getModeScene().loadResources();
    }

    /**
     * The scene is set before animateIn, so the animation runs on the scene the engine is now
     * drawing.
     */
    public void showScene(BaseFadeInScene sceneToShow) {
        RootGameActivity.getInstance().getEngine().setScene(sceneToShow);
        sceneToShow.animateIn();
    }

    public Font getGameFont() {
        return this.gameFont;
    }

    public Font getBigFont() {
        return this.bigFont;
    }

    public Font getSmallFont() {
        return this.smallFont;
    }

    public PlayScene getPlayScene() {
        return this.playScene;
    }

    public GameModeScene getModeScene() {
        return this.modeScene;
    }

    public StrokeFont getInstructionFont() {
        return this.instructionFont;
    }

    /**
     * Replaces the reference only; the previous font stays loaded.
     */
    public void setInstructionFont(StrokeFont instructionFont) {
        this.instructionFont = instructionFont;
    }
}
