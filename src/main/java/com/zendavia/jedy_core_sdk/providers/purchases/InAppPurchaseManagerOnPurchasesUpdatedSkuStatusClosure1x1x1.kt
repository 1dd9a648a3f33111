/*
 * Coroutine body that passes a single purchase to the manager's handlePurchase and returns the
 * PurchaseState it reports; the scope argument is not used.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

internal class InAppPurchaseManagerOnPurchasesUpdatedSkuStatusClosure1x1x1(
    private val manager: InAppPurchaseManager,
    private val purchase: Purchase
) : suspend (CoroutineScope) -> PurchaseState {
    override suspend fun invoke(scope: CoroutineScope): PurchaseState {
        return manager.handlePurchase(purchase)
    }
}
