// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: the product-query listener (one method, so Kotlin lambdas convert to it).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
