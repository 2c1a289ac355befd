package nsh.cl.nd.khtn.taptap;

import static nsh.cl.nd.khtn.taptap.GamePlayer.LEFT;
import static nsh.cl.nd.khtn.taptap.GamePlayer.RIGHT;
import static nsh.cl.nd.khtn.taptap.GamePlayer.sounds;
import static nsh.cl.nd.khtn.taptap.GamePlayer.strings;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Arrays;

import nsh.cl.nd.khtn.taptap.baseclasses.util.TextTweaker;
import nsh.cl.nd.khtn.taptap.game.GameModeScene;
import nsh.cl.nd.khtn.taptap.game.GameOverPopupScene;
import nsh.cl.nd.khtn.taptap.game.LoadingScene;
import nsh.cl.nd.khtn.taptap.game.PlayScene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** One test a job of the game, played through RootGameActivity as a person plays it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * The instruction line the play scene shows once easy, which is GameMode.ONEWAY, has been
     * picked.
     */
    private static final String EASY = "Clear all numbers from left to right";

    @Test
    public void startShowsTheLoadingScreenThenTheModePicker() {
        GamePlayer player = new GamePlayer();
        assertTrue(player.scene() instanceof LoadingScene);
        // The loading scene shows exactly one visible text, on a black background.
        assertEquals(Arrays.asList(".AHO."), strings(player.scene()));
        assertEquals(Color.BLACK, player.scene().getBackground().getColor());
        // At 0.25 s the loading scene's first child is part-way through a fade, so its alpha lies
        // strictly between 0 and 1.
        player.idle(0.25);
        float alpha = player.scene().getChildByIndex(0).getAlpha();
        assertTrue(alpha > 0 && alpha < 1);
        // Loading ends on its own thread and not on the idled clock, so the clock is stepped until
        // the engine's scene becomes the mode picker.
        player.idleUntil(() -> player.scene() instanceof GameModeScene);
        // The same 0.6 s that atModePicker waits before the picker's texts are read.
        player.idle(0.6);
        assertEquals(Arrays.asList("TAP TO START", "EASY", "/", "HARD"), strings(player.scene()));
        assertEquals(View.VISIBLE, player.banner().getVisibility());
    }

    @Test
    public void aTapOnTheLeftHalfPicksEasyAndOnTheRightHard() {
        GamePlayer player = GamePlayer.atModePicker();
        // Called only to empty the log, so the next check sees just the click made by this tap.
        sounds();
        // LEFT is x 180, in the left half of the 720-wide game, so this tap picks easy.
        player.tap(LEFT, 900);
        assertEquals(PlayScene.GameMode.ONEWAY, player.playScene().getGameMode());
        assertTrue(strings(player.scene()).contains(EASY));
        assertEquals(Arrays.asList("sfx/click.mp3"), sounds());

        // A new player is needed because the first one has already left the picker.
        player = GamePlayer.atModePicker();
        player.tap(RIGHT, 900);
        assertEquals(PlayScene.GameMode.TWOWAY, player.playScene().getGameMode());
        assertTrue(strings(player.scene()).get(0).startsWith("If the triangle heads to right"));
    }

    @Test
    public void aTapCountsDownThenEachClearedRoundScores() {
        GamePlayer player = GamePlayer.atModePicker();
        player.tap(LEFT, 900);
        player.idle(0.6);
        sounds();
        // The first tap picked the mode and showed the instructions. This second tap, 0.6 s later,
        // starts the countdown and hides the banner.
        player.tap(LEFT, 900);
        assertEquals(PlayScene.GameState.COUNTDOWN, player.playScene().getGameState());
        assertEquals(Arrays.asList("3"), strings(player.scene()));
        assertEquals(View.INVISIBLE, player.banner().getVisibility());
        // The 0.05 s offset places each read after a multiple of 0.75 s, at 0.80, 1.55 and 2.30 s,
        // where the texts are expected to be 2, 1 and GO!.
        player.idle(0.05);
        for (String shown : new String[] {"2", "1", "GO!"}) {
            player.idle(0.75);
            assertEquals(Arrays.asList(shown), strings(player.scene()));
        }
        // One tick for each of 3, 2 and 1, then the start sound with GO!.
        assertEquals(Arrays.asList("sfx/tik.mp3", "sfx/tik.mp3", "sfx/tik.mp3", "sfx/start.mp3"), sounds());
        // 3.05 s after the tap the countdown is over and the first round is live.
        player.idle(0.75);
        assertEquals(PlayScene.GameState.PLAYING, player.playScene().getGameState());
        String first = player.digits();
        // Each round shows five digits, each 0 or 1, at y 540.
        assertTrue(first.matches("[01]{5}"));
        // clearRound taps each digit's side in the order the triangle gives and checks that the
        // score rose by one.
        player.clearRound();
        assertEquals(Arrays.asList("sfx/score.mp3"), sounds());
        // The score text now reads 1.
        assertTrue(strings(player.scene()).contains("1"));
        assertTrue(player.digits().matches("[01]{5}"));
    }

    @Test
    public void aWrongTapEndsTheGameWithThePopup() {
        GamePlayer player = GamePlayer.playing(LEFT);
        player.clearRound();
        sounds();
        // In easy mode digits clear left to right, and a 0 means LEFT. Tapping the other side for
        // the first digit is the wrong tap that ends the game.
        player.tap(player.digits().charAt(0) == '0' ? RIGHT : LEFT, 900);
        assertEquals(PlayScene.GameState.GAMEOVER, player.playScene().getGameState());
        assertEquals(Arrays.asList("sfx/wrong.wav"), sounds());
        assertEquals(View.VISIBLE, player.banner().getVisibility());
        // 0.1 s after the wrong tap the camera is off (360, 640), the centre of the 720x1280 game,
        // so it is moving. By 0.7 s it is back at x 360.
        player.idle(0.1);
        assertTrue(player.activity.getCamera().getCenterX() != 360 || player.activity.getCamera().getCenterY() != 640);
        player.idle(0.6);
        assertEquals(360, player.activity.getCamera().getCenterX(), 0);
        Scene popup = player.scene().getChildScene();
        assertTrue(popup instanceof GameOverPopupScene);
        // The first game of the mode scored 1, so the best score is also 1.
        assertEquals(Arrays.asList("GAME OVER", "score", "1", "best", "1"), strings(popup));
        // The easy popup's score label has this colour. In hard mode the same label is yellow, as
        // GameRulesTest checks.
        assertEquals(new Color(0.89453125f, 0.890625f, 0.8828125f), GamePlayer.texts(popup).get(1).getColor());
        assertEquals(1, PrefService.getBestScore(PlayScene.GameMode.ONEWAY));
    }

    @Test
    public void replayClosesThePopupAndCountsDownInTheSameMode() {
        GamePlayer player = GamePlayer.playing(RIGHT);
        // In hard mode a left-heading triangle means clearing from the right, so index 4 is the
        // first digit. Tapping opposite that digit fails at score 0.
        player.tap(player.digits().charAt(player.triangleHeadsLeft() ? 4 : 0) == '0' ? RIGHT : LEFT, 900);
        player.idle(0.6);
        // (210, 790) is where the popup's replay button is; the tap comes 0.6 s after game over.
        player.tap(210, 790);
        assertFalse(player.scene().hasChildScene());
        assertEquals(PlayScene.GameState.COUNTDOWN, player.playScene().getGameState());
        assertEquals(PlayScene.GameMode.TWOWAY, player.playScene().getGameMode());
        assertEquals(Arrays.asList("3"), strings(player.scene()));
    }

    @Test
    public void theMiddleButtonSignsInThenOpensTheModesLeaderboard() {
        GamePlayer player = GamePlayer.playing(LEFT);
        player.clearRound();
        // After the cleared round, 2.4 s covers the next round timing out (about 1.7 s) plus the
        // 0.6 s before the popup's buttons respond.
        player.idle(2.4);
        ShadowActivity shadow = shadowOf(player.activity);
        assertFalse(player.activity.getGameServiceHelper().isSignedIn());
        // The first tap on the middle button only signs in; no activity is started yet.
        player.tap(360, 790);
        assertTrue(player.activity.getGameServiceHelper().isSignedIn());
        assertNull(shadow.getNextStartedActivityForResult());
        // Once signed in, the same button opens the easy board for result with request code 0. The
        // board carries the last submitted score, 1.
        player.tap(360, 790);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        assertEquals(player.activity.getString(R.string.leaderboard_easy), started.intent.getStringExtra("leaderboard_id"));
        assertEquals(1, started.intent.getLongExtra("score", -1));
    }

    @Test
    public void rateOpensTheStorePage() {
        GamePlayer player = GamePlayer.playing(LEFT);
        player.idle(2.4);
        // (510, 790) is the rate button, the third button in the popup's row.
        player.tap(510, 790);
        Intent started = shadowOf(player.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=nsh.cl.nd.khtn.taptap"), started.getData());
    }

    @Test
    public void aKeyOnTheGameOverScreenGoesBackToTheModePicker() {
        GamePlayer player = GamePlayer.playing(LEFT);
        // 1.8 s lets the untouched round time out and reach game over before the back key is
        // released.
        player.idle(1.8);
        PlayScene playScene = player.playScene();
        player.releaseKey();
        assertFalse(playScene.hasChildScene());
        assertTrue(player.scene() instanceof GameModeScene);
    }

    @Test
    public void theBestScoreOfEachModeSurvivesARestart() {
        GamePlayer player = GamePlayer.playing(LEFT);
        player.clearRound();
        player.clearRound();
        player.idle(1.8);
        // Destroying the activity leaves the app's shared preferences in place, so the next launch
        // reads the best score of 2.
        player.controller.pause().stop().destroy();

        player = GamePlayer.playing(LEFT);
        player.clearRound();
        player.idle(1.8);
        assertEquals(Arrays.asList("GAME OVER", "score", "1", "best", "2"), strings(player.scene().getChildScene()));
        player.releaseKey();
        player.idle(0.6);
        player.tap(RIGHT, 900);
        player.idle(0.6);
        player.tap(RIGHT, 900);
        // The hard game gets no taps: 3.1 s of countdown, then 1.8 s for the round to time out at
        // 0. Hard keeps its own best score, which is still 0.
        player.idle(3.1 + 1.8);
        assertEquals(Arrays.asList("GAME OVER", "score", "0", "best", "0"), strings(player.scene().getChildScene()));
    }

    @Test
    public void textTweakerColoursCharactersSkippingWhitespace() {
        FontFactory.setAssetBasePath("font/");
        // A stroke font loaded from the assets; the Text built next holds up to 10 characters.
        IFont font = FontFactory.createStrokeFromAsset(null, null, RuntimeEnvironment.getApplication().getAssets(), "font.ttf", 50, true, Color.WHITE_ARGB_PACKED_INT, 2, Color.BLACK_ARGB_PACKED_INT);
        Text text = new Text(0, 0, font, "a b1 c1", 10, new TextOptions(HorizontalAlign.CENTER), null);
        float white = Color.WHITE.getABGRPackedFloat();
        float red = new Color(1, 0, 0).getABGRPackedFloat();
        float blue = new Color(0, 0, 1).getABGRPackedFloat();
        // The expected colours show that the indexes are positions in "a b1 c1", spaces included.
        // Index 2 is b, and the range starting at 4 with length 2 covers " c", of which only c is
        // coloured red.
        TextTweaker.setCharColor(text, Color.YELLOW, 2);
        TextTweaker.setCharsColor(new Color(1, 0, 0), 4, 2, text);
        TextTweaker.setCharsColor(new Color(0, 0, 1), "1", text);
        // The vertex buffer holds the five non-space characters a, b, 1, c, 1, and only these have
        // quads.
        float[] expected = {white, Color.YELLOW.getABGRPackedFloat(), blue, red, blue};
        float[] colours = new float[5];
        float[] buffer = text.getVertexBufferObject().getBufferData();
        for (int character = 0; character < 5; character++) {
            // Each character takes 30 floats: 6 vertices of 5 floats each, with the packed colour
            // at offset 2. All six vertices must carry the same colour.
            colours[character] = buffer[character * 30 + 2];
            for (int vertex = 1; vertex < 6; vertex++) {
                assertEquals(colours[character], buffer[character * 30 + vertex * 5 + 2], 0);
            }
        }
        assertArrayEquals(expected, colours, 0);
    }
}
