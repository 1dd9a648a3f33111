package com.zendavia.jedy_core_sdk.providers.purchases

import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

/** Emits the loading state before the load flow starts. */
internal class InAppPurchaseManagerGetPurchaseStatusSkuInfoLoadFlowClosure3 :
    suspend (FlowCollector<Result<PurchaseState>>) -> Unit {
    /**
     * Sent first so collectors see a loading state before any result or error arrives.
     */
    override suspend fun invoke(collector: FlowCollector<Result<PurchaseState>>) {
        collector.emit(Result.Loading)
    }
}
