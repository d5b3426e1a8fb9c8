// Stand-in for Play Billing (not served): it answers unpaid. Setup succeeds; queries find no product
// and no purchase, and a purchase flow ends as canceled, unless a test's own call (setTestProducts,
// setTestPurchases; the app calls neither) supplies products or purchases. Answers arrive on the
// main thread after the call returns.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the products that product queries answer with. */
    public static void setTestProducts(List<ProductDetails> products) {
        testProducts.clear();
        testProducts.addAll(products);
    }

    /** For tests only: the purchases that purchase queries and purchase flows report. */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases.clear();
        testPurchases.addAll(purchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always succeeds on a later main-loop turn without reaching Play, so
     * onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : testProducts) {
            if (params.productIds().contains(details.getProductId())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>(testPurchases);
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    /** The flow "opens"; its outcome reaches the purchases-updated listener: canceled, or a test's purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> purchases = new ArrayList<>(testPurchases);
        mainHandler.post(() -> {
            if (purchases.isEmpty()) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
            }
        });
        // No purchase screen opens here, unlike Play Billing, which shows one.
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds without a listener or enablePendingPurchases, where Play Billing's builder
         * throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }
}
