/* Stand-in for Google Play Games Services (not on Maven Central): only what AndroidGame calls. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
