// Stand-in for Play Billing (not served): answers unpaid; see BillingClient.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The token is not kept here, while Play Billing keeps it and sends it with the
         * acknowledgement.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
