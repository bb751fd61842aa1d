// Stand-in for the Audience Network SDK (there is no ad network here).
// Answers: the ad type passed to listeners; implemented by AdView and InterstitialAd.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
