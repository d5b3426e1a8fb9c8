package app.ads.interstitial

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
            // Suspends until the listener delivers a result; the result itself is discarded.
            client.queryPurchasesAsync(billingUtils.params)
        }
    }
}
