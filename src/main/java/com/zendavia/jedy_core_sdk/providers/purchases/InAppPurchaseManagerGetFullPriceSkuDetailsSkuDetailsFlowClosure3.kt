/*
 * Emits a loading marker, suited to open a SKU details Result flow before any data arrives.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [Result.Loading] into the collector.
 */
internal class InAppPurchaseManagerGetFullPriceSkuDetailsSkuDetailsFlowClosure3 :
    suspend (FlowCollector<Result<SkuDetails>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<SkuDetails>>) {
        // Runs in the collector's coroutine, so emit suspends until downstream has taken the
        // Loading value.
        collector.emit(Result.Loading)
    }
}
