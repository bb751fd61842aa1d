// Stand-in for the User Messaging Platform SDK (there is no consent service here).
// Answers: holds the dismissed-listener type; no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
