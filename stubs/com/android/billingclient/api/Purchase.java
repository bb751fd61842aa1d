// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: a purchase that a test builds and registers or reports; order id is "GPA." + token,
// purchase time is the construction time.
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;
    private final String orderId;
    private final long purchaseTime;
    private boolean acknowledged;

    /**
     * Built from fields here, whereas the library builds a Purchase from the purchase JSON and a
     * signature.
     */
    public Purchase(String sku, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.orderId = "GPA." + purchaseToken;
        this.purchaseTime = System.currentTimeMillis();
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void markAcknowledged() {
        acknowledged = true;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
