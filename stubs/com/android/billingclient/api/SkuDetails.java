// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: a product (id, type, display price) that a test registers with BillingClient.registerTestProduct.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    /**
     * Takes fields here, whereas the library parses a JSON string.
     */
    public SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
