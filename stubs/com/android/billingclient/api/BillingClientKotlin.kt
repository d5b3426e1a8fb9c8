// Stand-in for Play Billing's Kotlin extensions (billing-ktx, not served): the suspending purchase query.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, purchases -> deferred.complete(PurchasesResult(billingResult, purchases)) }
    return deferred.await()
}
