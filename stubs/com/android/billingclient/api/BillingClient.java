// Stand-in for the Play Billing library (there is no billing service here; it connects and answers unpaid).
// Answers: connecting succeeds, queries return only what a test registered, every purchase flow
// is cancelled, and acknowledging succeeds. All answers are posted to the main looper.
// The static register/report/reset methods are for tests only; the app never calls them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    private static final List<BillingClient> clients = new ArrayList<>();
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static final List<SkuDetails> products = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, whereas the library's builder keeps it to bind to the
        // billing service.
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Connection always succeeds here, with OK posted to the main looper; the library binds to
        // the billing service and can report failure or a later disconnect.
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        // Gives only the purchases a test registered for this type, not the account's purchases as
        // the library does.
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchasesOfType(skuType)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), productsFor(params)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown here: the flow is always answered USER_CANCELED, both as the
        // return value and through the update listener, whereas the library returns OK once its
        // screen launches.
        if (purchasesUpdatedListener != null) {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        }
        return result(BillingResponseCode.USER_CANCELED);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        post(() -> {
            acknowledge(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
        });
    }

    // Test only: queryPurchasesAsync(skuType, ...) will return this purchase.
    public static synchronized void registerTestPurchase(String skuType, Purchase purchase) {
        List<Purchase> list = purchases.get(skuType);
        if (list == null) {
            list = new ArrayList<>();
            purchases.put(skuType, list);
        }
        list.add(purchase);
    }

    // Test only: querySkuDetailsAsync will return this product when asked for its id and type.
    public static synchronized void registerTestProduct(SkuDetails details) {
        products.add(details);
    }

    // Test only: every connected client's PurchasesUpdatedListener gets OK and these purchases.
    public static synchronized void reportTestPurchases(List<Purchase> reported) {
        for (BillingClient client : clients) {
            PurchasesUpdatedListener listener = client.purchasesUpdatedListener;
            if (client.ready && listener != null) {
                List<Purchase> copy = new ArrayList<>(reported);
                post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), copy));
            }
        }
    }

    // Test only: forgets registered purchases, products and built clients.
    public static synchronized void resetTestData() {
        clients.clear();
        purchases.clear();
        products.clear();
    }

    private static synchronized void addClient(BillingClient client) {
        clients.add(client);
    }

    private static synchronized List<Purchase> purchasesOfType(String skuType) {
        List<Purchase> list = purchases.get(skuType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static synchronized List<SkuDetails> productsFor(SkuDetailsParams params) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : products) {
            if (params.getSkusList().contains(details.getSku())
                    && details.getType().equals(params.getSkuType())) {
                found.add(details);
            }
        }
        return found;
    }

    private static synchronized void acknowledge(String purchaseToken) {
        for (List<Purchase> list : purchases.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    purchase.markAcknowledged();
                }
            }
        }
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Has no effect here, whereas the library records that pending purchases are supported.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases, whereas the library's build
         * throws.
         */
        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            addClient(client);
            return client;
        }
    }
}
