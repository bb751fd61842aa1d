// Stand-in for the Audience Network SDK (there is no ad network here).
// Answers: the interstitial listener interface; only onError is ever called.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
