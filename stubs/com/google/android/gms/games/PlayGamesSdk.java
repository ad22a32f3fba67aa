/* Stand-in for Google Play Games Services: only what AndroidGame calls. */
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    /**
     * Does nothing here.
     */
    public static void initialize(Context context) {
    }
}
