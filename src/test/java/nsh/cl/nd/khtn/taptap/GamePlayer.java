package nsh.cl.nd.khtn.taptap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nsh.cl.nd.khtn.taptap.game.GameModeScene;
import nsh.cl.nd.khtn.taptap.game.PlayScene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Plays the game as a person would: touches on its surface, key presses and the clock; reads what it shows. */
class GamePlayer {
    static final float LEFT = 180;
    static final float RIGHT = 540;

    final ActivityController<RootGameActivity> controller;
    final RootGameActivity activity;

    /** Launches the game as Android would from the manifest. */
    GamePlayer() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("nsh.cl.nd.khtn.taptap");
        controller = Robolectric.buildActivity(RootGameActivity.class, launch).setup();
        activity = controller.get();
    }

    static GamePlayer atModePicker() {
        GamePlayer player = new GamePlayer();
        player.idleUntil(() -> player.scene() instanceof GameModeScene);
        player.idle(0.6);
        return player;
    }

    /** Picks a mode by a tap on its half and starts a game, which is playing once the countdown ends. */
    static GamePlayer playing(float side) {
        GamePlayer player = atModePicker();
        player.tap(side, 900);
        player.idle(0.6);
        player.tap(side, 900);
        player.idle(3.1);
        return player;
    }

    void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** The clock runs until the condition holds: loading goes on in a real background thread meanwhile. */
    void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            idle(0.05);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap at a point of the 720x1280 game, scaled to the surface. */
    void tap(float x, float y) {
        View surface = surface();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 720, y * surface.getHeight() / 1280, 0);
            surface.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    void releaseKey() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    View surface() {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    View banner() {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    Scene scene() {
        return activity.getEngine().getScene();
    }

    PlayScene playScene() {
        return (PlayScene) scene();
    }

    /** The visible texts of a scene, in the order they are attached. */
    static List<Text> texts(Scene scene) {
        List<Text> texts = new ArrayList<Text>();
        for (int i = 0; i < scene.getChildCount(); i++) {
            Entity child = scene.getChildByIndex(i);
            if (child instanceof Text && child.isVisible()) {
                texts.add((Text) child);
            }
        }
        return texts;
    }

    static List<String> strings(Scene scene) {
        List<String> strings = new ArrayList<String>();
        for (Text text : texts(scene)) {
            strings.add(text.getText().toString());
        }
        return strings;
    }

    /** The digits of the round, left to right. */
    String digits() {
        StringBuilder digits = new StringBuilder();
        for (Text text : texts(scene())) {
            if (text.getY() == 540 && text.getAlpha() == 1) {
                digits.append(text.getText());
            }
        }
        return digits.toString();
    }

    boolean triangleHeadsLeft() {
        for (int i = 0; i < scene().getChildCount(); i++) {
            Entity child = scene().getChildByIndex(i);
            if (child instanceof Sprite && child.getWidth() == 120) {
                return child.isVisible() && child.getRotation() == 180;
            }
        }
        throw new AssertionError("no triangle");
    }

    /** Clears the round as the triangle says; returns true when it headed left. */
    boolean clearRound() {
        int score = playScene().getScrore();
        String digits = digits();
        assertEquals(5, digits.length());
        boolean headsLeft = triangleHeadsLeft();
        for (int i = 0; i < 5; i++) {
            tap(digits.charAt(headsLeft ? 4 - i : i) == '0' ? LEFT : RIGHT, 900);
        }
        assertEquals(score + 1, playScene().getScrore());
        idle(0.35);
        return headsLeft;
    }

    /** Sounds played since the last call, by asset path. */
    static List<String> sounds() {
        List<String> sounds = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
            sounds.add(item.msg);
        }
        ShadowLog.clear();
        return sounds;
    }
}
