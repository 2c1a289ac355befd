/* Stand-in for Google Play games services (play-services-games is not served): a Google service, not rebuilt. */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/** Keeps the last score submitted to each board; the board's intent names it and carries that score. */
public class Leaderboards {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
    public static final String EXTRA_SCORE = "score";

    private final Map<String, Long> mScores = new HashMap<String, Long>();

    public synchronized void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
        this.mScores.put(leaderboardId, score);
    }

    public synchronized Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId).putExtra(EXTRA_SCORE, this.mScores.get(leaderboardId));
    }
}
