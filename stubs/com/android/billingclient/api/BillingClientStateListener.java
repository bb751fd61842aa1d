// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: the connection listener; the stand-in never calls onBillingServiceDisconnected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
