// Stand-in for the Audience Network SDK (there is no ad network here).
// Answers: initialize does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
