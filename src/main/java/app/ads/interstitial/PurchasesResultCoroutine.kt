package app.ads.interstitial

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Only runs when BillingManager.billingClient is set; with no client, run returns at once without
 * querying. Java launches it as `new PurchasesResultCoroutine(manager, null)`.
 */
class PurchasesResultCoroutine(private val billingUtils: BillingManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val billingClient = BillingManager.billingClient

        billingClient?.let { client ->
            // Suspends until the client delivers the purchases the user owns.
            val purchasesResult = client.queryPurchasesAsync(billingUtils.params)

            // An owned, paid purchase of the product restores premium.
            if (purchasesResult.purchasesList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && BillingManager.productId in it.products }) {
                billingUtils.context.getSharedPreferences("MY_PREFS_NAME", 0).edit().putBoolean("premium", true).apply()
                BillingManager.premium = true
            }
        }
    }
}
