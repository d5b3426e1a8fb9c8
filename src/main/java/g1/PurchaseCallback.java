/*
 * Logs the response code the billing client reports for a purchase acknowledgement and does
 * nothing else with it.
 */
package g1;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the billing client's answer to acknowledging a purchase.
 */
public final class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    /**
     * Holds no state, so one shared instance serves every acknowledge call.
     */
    public static final PurchaseCallback INSTANCE = new PurchaseCallback();

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.i("BillingTAG", "acknowledgePurchase: " + billingResult.getResponseCode());
    }
}
