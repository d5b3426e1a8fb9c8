package app.ads.interstitial

import android.text.TextUtils
import e5.b_2
import e5.i_2
import kotlinx.coroutines.CompletableDeferred
import v2.c_2
import v2.d_2
import v2.j_2
import v2.m_2
import v2.n_2
import v2.u_2

/**
 * Only runs when BillingManager.billingClient is set; with no client, run returns at once without
 * querying.
 */
class PurchasesResultCoroutine(private val billingUtils: BillingManager) {

    suspend fun run() {
        val billingClient = BillingManager.billingClient

        // Every branch below completes purchasesResult through the listener, so the await further
        // down always resumes once the listener is called.
        billingClient?.let { client ->
            val productType = billingUtils.params.a
                ?: throw IllegalArgumentException("Product type must be set")

            val purchasesResult = CompletableDeferred<j_2>()
            val listener = d_2(purchasesResult)
            // The cast fails with ClassCastException if the client is any other implementation
            // than c_2.
            val clientImpl = client as c_2
            if (!clientImpl.a()) {
                listener.a(u_2.j, b_2.r_3)
            } else if (TextUtils.isEmpty(productType)) {
                i_2.f("BillingClient", "Please provide a valid product type.")
                listener.a(u_2.e, b_2.r_3)
            } else if (clientImpl.f(m_2(
                    clientImpl,
                    productType,
                    listener
                ), 30000L, n_2(listener), clientImpl.b()) == null
            ) {
                listener.a(clientImpl.d(), b_2.r_3)
            }

            // Suspends until the listener delivers a result; the result itself is discarded.
            purchasesResult.await()
        }
    }
}
