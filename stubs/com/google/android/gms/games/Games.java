/* Stand-in for Google Play games services (play-services-games is not served): a Google service, not rebuilt. */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final Leaderboards Leaderboards = new Leaderboards();
}
