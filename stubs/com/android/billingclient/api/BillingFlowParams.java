// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: the product a purchase flow is launched for (the flow itself is always cancelled).
package com.android.billingclient.api;

public class BillingFlowParams {
    private final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            // Builds with no product set, whereas the library's build throws.
            return new BillingFlowParams(skuDetails);
        }
    }
}
