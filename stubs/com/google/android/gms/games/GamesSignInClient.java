/* Stand-in for Google Play Games Services: only what AndroidGame calls. */
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/** There is no account here: every sign-in succeeds. */
public class GamesSignInClient {
    public Task<AuthenticationResult> signIn() {
        return new Task<>(new AuthenticationResult(true));
    }
}
