// Stand-in for the Google Mobile Ads SDK (there is no ad network here).
// Answers: the one-method init listener, so Kotlin lambdas convert to it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
