// Stand-in for the Google Mobile Ads SDK (there is no ad network here).
// Answers: the error every banner and interstitial load reports, since no ad can load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
