// Stand-in for the Google Mobile Ads SDK (there is no ad network here).
// Answers: the full-screen callback type; nothing calls it because no interstitial ever loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
