/*
 * Checks the rules the game's jobs depend on. With GameConstant.GENERATOR seeded, the digits and
 * triangle of each round repeat from run to run. Using that, the tests look at hard mode clearing
 * right to left, the hard score colour and leaderboard, and how the triangle heads after an easy
 * game. They also cover the round timeout and the delay before the popup's buttons respond. The
 * last test runs AsyncTaskLoader directly to see which threads its two callbacks run on.
 */
package nsh.cl.nd.khtn.taptap;

import static nsh.cl.nd.khtn.taptap.GamePlayer.LEFT;
import static nsh.cl.nd.khtn.taptap.GamePlayer.RIGHT;
import static nsh.cl.nd.khtn.taptap.GamePlayer.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import nsh.cl.nd.khtn.taptap.baseclasses.backgroundloader.AsyncTaskLoader;
import nsh.cl.nd.khtn.taptap.baseclasses.backgroundloader.IAsyncCallback;
import nsh.cl.nd.khtn.taptap.game.PlayScene;

import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the game's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    @Test
    public void hardClearsFromRightToLeftWhenTheTriangleHeadsLeftAndKeepsItsOwnColourAndBoard() {
        // With this seed the loop expects a round whose triangle heads left within the first ten
        // rounds.
        GameConstant.GENERATOR.setSeed(7);
        GamePlayer player = GamePlayer.playing(RIGHT);
        int round = 0;
        // clearRound returns true once it clears a left-heading round; round counts the rounds
        // cleared before that one.
        while (!player.clearRound()) {
            assertTrue(++round < 10);
        }
        // Lets the next round time out and the popup's buttons start responding.
        player.idle(2.4);
        assertEquals(Color.YELLOW, GamePlayer.texts(player.scene().getChildScene()).get(1).getColor());
        player.tap(360, 790);
        // The first tap signs in and the second opens the hard board.
        player.tap(360, 790);
        Intent leaderboard = shadowOf(player.activity).getNextStartedActivityForResult().intent;
        assertEquals(player.activity.getString(R.string.leaderboard_hard), leaderboard.getStringExtra("leaderboard_id"));
        // The rounds cleared before the left-heading one, plus that one.
        assertEquals(round + 1, leaderboard.getLongExtra("score", -1));
    }

    @Test
    public void theTriangleHeadsTheWayOfTheRoundAfterAnEasyGame() {
        GameConstant.GENERATOR.setSeed(3);
        GamePlayer player = GamePlayer.playing(RIGHT);
        for (int game = 0; game < 4; game++) {
            // Clears rounds until the triangle heads left; each clear fails its own check if the
            // triangle's heading does not match the digits.
            for (int round = 0; !player.triangleHeadsLeft(); round++) {
                assertTrue(round < 10);
                player.clearRound();
            }
            player.idle(1.8);
            player.releaseKey();
            for (float side : new float[] {LEFT, RIGHT}) {
                player.idle(0.6);
                player.tap(side, 900);
                player.idle(0.6);
                player.tap(side, 900);
                player.idle(3.1);
                // The easy game is left to time out and closed with the back key. The hard game
                // that follows is then played, and one round of it is cleared below.
                if (side == LEFT) {
                    player.idle(1.8);
                    player.releaseKey();
                }
            }
            player.clearRound();
        }
    }

    @Test
    public void aRoundEndsAfterItsTimeAndThePopupsButtonsWaitForIt() {
        GamePlayer player = GamePlayer.playing(LEFT);
        sounds();
        // At 1.55 s into the round it is still being played, and by 1.70 s it is over, so the
        // round's time falls between the two.
        player.idle(1.55);
        assertEquals(PlayScene.GameState.PLAYING, player.playScene().getGameState());
        player.idle(0.15);
        assertEquals(PlayScene.GameState.GAMEOVER, player.playScene().getGameState());
        assertEquals(Arrays.asList("sfx/gameover.mp3"), sounds());
        // This tap comes right at game over and leaves the popup open. The same tap 0.6 s later
        // replays.
        player.tap(210, 790);
        assertTrue(player.scene().hasChildScene());
        player.idle(0.6);
        player.tap(210, 790);
        assertEquals(PlayScene.GameState.COUNTDOWN, player.playScene().getGameState());
    }

    @Test
    public void theLoaderWorksOffTheUiThreadThenCompletesOnIt() throws Exception {
        Thread[] threads = new Thread[2];
        new AsyncTaskLoader().execute(new IAsyncCallback() {
            @Override
            public void workToDo() {
                threads[0] = Thread.currentThread();
            }

            @Override
            public void onComplete() {
                threads[1] = Thread.currentThread();
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        // workToDo runs on a real background thread. The main looper is idled so that the
        // completion posted to it can run.
        while (threads[1] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }
}
