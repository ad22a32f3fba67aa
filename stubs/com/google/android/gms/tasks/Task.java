/* Stand-in for Google Play Games Services: only what AndroidGame calls. */
package com.google.android.gms.tasks;

/** Already complete when made: listeners hear its result at once. */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // Called before this returns.
        listener.onSuccess(result);
        return this;
    }
}
