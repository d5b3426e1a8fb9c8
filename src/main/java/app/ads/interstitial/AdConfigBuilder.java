/*
 * Handles the result of a purchase flow reported by the billing client. On an OK result, each item
 * in the PURCHASED state is handled in two steps. If its products include
 * BillingManager.productId, premium is switched on in memory and in preferences, and MainActivity
 * restarts in a fresh task. Then, if the item is not yet acknowledged, it is acknowledged with
 * PurchaseCallback.INSTANCE as the response listener. A user cancel shows a toast, and every other
 * outcome is only logged.
 */
package app.ads.interstitial;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.alvoTia.activities.MainActivity;
import com.pdfviewer.pdfreader.eagle.apps.R;

import g1.PurchaseCallback;

import java.util.Iterator;
import java.util.List;

/**
 * The billing client's purchases-updated listener: a bought product makes the user premium and
 * restarts the app; a canceled flow shows a message.
 */
public final class AdConfigBuilder implements PurchasesUpdatedListener {

    /**
     * Typed as Object and cast back to BillingManager on each callback, which supplies the context
     * for preferences, toasts and the restart.
     */
    public final Object target;

    public AdConfigBuilder(BillingManager target) {
        this.target = target;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.target;
        Log.i("BillingTAG", "getOldPurchases: in Listener");

        int responseCode = billingResult.getResponseCode();

        // Code 0 is the billing library's OK and 1 is USER_CANCELED. An OK result with a null list
        // matches neither branch, so it falls to the last else and only logs "Other Error".
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                PurchaseCallback instance = PurchaseCallback.INSTANCE;
                Context context = billingManager.context;

                // Items in any other state, such as pending, are skipped entirely: they neither
                // grant premium nor get acknowledged.
                boolean isPurchased = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                if (isPurchased) {
                    boolean premiumList = purchase.getProducts().contains(BillingManager.productId);
                    if (premiumList) {
                        BillingManager.premium = true;
                        // Preferences are opened in private mode (0). apply writes asynchronously,
                        // while the static flag set just above takes effect at once in this
                        // process.
                        context.getSharedPreferences("MY_PREFS_NAME", 0).edit().putBoolean("premium", true).apply();
                        Log.i("BillingTAG", "handlePurchase: premium");
                        Toast.makeText(context, context.getString(R.string.purchaseRestartApp), Toast.LENGTH_SHORT).show();
                        Intent mainActivityRestart = new Intent(context, MainActivity.class);
                        // NEW_TASK lets startActivity work from a context that is not an Activity.
                        // CLEAR_TASK empties the existing task first, so MainActivity starts over
                        // on its own.
                        mainActivityRestart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(mainActivityRestart);
                    }

                    // Acknowledge the purchase if that has not happened yet
                    boolean isAcknowledged = purchase.isAcknowledged();
                    // Acknowledgement covers every purchased item, premium or not, and is
                    // requested after the restart has already been started in the same loop pass.
                    if (!isAcknowledged) {
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        BillingManager.billingClient.acknowledgePurchase(acknowledgeParams, instance);
                    }
                }
            }
        } else if (responseCode == 1) {
            Context context = billingManager.context;
            Toast.makeText(context, context.getString(R.string.cancelPurchase), Toast.LENGTH_SHORT).show();
            Log.i("BillingTAG", "getOldPurchases: User Cancelled");
        } else {
            Log.i("BillingTAG", "getOldPurchases: Other Error");
        }
    }
}
