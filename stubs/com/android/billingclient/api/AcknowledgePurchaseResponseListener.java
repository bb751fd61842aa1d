// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: the acknowledge listener (one method, so Kotlin lambdas convert to it).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
