// Stand-in for the Audience Network SDK (there is no ad network here).
// Answers: the one banner size the app uses, BANNER_HEIGHT_50.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
