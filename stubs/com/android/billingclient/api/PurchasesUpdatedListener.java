// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: the purchase-update listener (one method, so Kotlin lambdas convert to it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
