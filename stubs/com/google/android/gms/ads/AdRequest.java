// Stand-in for the Google Mobile Ads SDK (there is no ad network here).
// Answers: an empty ad request built with AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
