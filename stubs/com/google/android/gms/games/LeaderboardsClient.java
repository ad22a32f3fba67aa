/* Stand-in for Google Play Games Services: only what AndroidGame calls. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Keeps each leaderboard's best score in memory; its view's Intent carries that score. */
public class LeaderboardsClient {
    private static final Map<String, Long> bestScores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        // Keeps max even for lower-is-better boards.
        bestScores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return new Task<>(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId).putExtra("score", bestScores.get(leaderboardId)));
    }
}
