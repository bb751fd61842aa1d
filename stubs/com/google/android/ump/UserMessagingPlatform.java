// Stand-in for the User Messaging Platform SDK (there is no consent service here).
// Answers: consent information whose update fails and allows ads only when a test has set
// testConsentGiven, and a form call that reports on the main looper that there is nothing to show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    // Test only: consent that allows ads, as an earlier session's agreement would; the app never sets it.
    public static boolean testConsentGiven;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                // Always fails, never calling onSuccess; the real SDK fetches consent status.
                new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(
                        new FormError(2, "No consent service available")));
            }

            @Override
            public boolean canRequestAds() {
                return testConsentGiven;
            }
        };
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        // Reports error 3 where the real SDK would pass null for no form.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(3, "No consent form to show")));
    }
}
