/* Stand-in for Google Play Games Services: only what AndroidGame calls. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/** Keeps the unlocked achievements in memory; its view's Intent lists them. */
public class AchievementsClient {
    /**
     * Static: shared by every client, lost on exit.
     */
    private static final ArrayList<String> unlocked = new ArrayList<>();

    public void unlock(String id) {
        if (!unlocked.contains(id))
            unlocked.add(id);
    }

    public Task<Intent> getAchievementsIntent() {
        return new Task<>(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                .putStringArrayListExtra("unlocked", new ArrayList<>(unlocked)));
    }
}
