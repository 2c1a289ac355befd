package nsh.cl.nd.khtn.taptap;

import android.content.Context;
import android.content.SharedPreferences;

import nsh.cl.nd.khtn.taptap.game.PlayScene;

/**
 * The best score of each game mode, kept in the activity's shared preferences; 0 before the first
 * game of a mode. Needs RootGameActivity.getInstance() to be set.
 */
public class PrefService {
    private static SharedPreferences getPreferences() {
        return RootGameActivity.getInstance().getSharedPreferences("scores", Context.MODE_PRIVATE);
    }

    public static int getBestScore(PlayScene.GameMode mode) {
        return getPreferences().getInt("best_" + mode.name(), 0);
    }

    public static void setBestScore(PlayScene.GameMode mode, int score) {
        getPreferences().edit().putInt("best_" + mode.name(), score).commit();
    }
}
