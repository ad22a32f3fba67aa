/* Stand-in for Google Play Games Services: only what AndroidGame calls. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
