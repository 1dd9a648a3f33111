/*
 * Bridges a SKU details result flow into the manager: invoking it in a coroutine pipes every
 * upstream result into _skuFullPriceDetails.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Forwards every full price SKU details result into the manager's flow.
 */
internal class InAppPurchaseManagerGetFullPriceSkuDetailsClosure(
    private val skuDetailsFlow: Flow<Result<SkuDetails>>,
    private val inAppPurchaseManager: InAppPurchaseManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the upstream flow completes, so this call returns only once that
        // flow ends; results are emitted one at a time in arrival order.
        skuDetailsFlow.collect { result -> inAppPurchaseManager._skuFullPriceDetails.emit(result) }
    }
}
