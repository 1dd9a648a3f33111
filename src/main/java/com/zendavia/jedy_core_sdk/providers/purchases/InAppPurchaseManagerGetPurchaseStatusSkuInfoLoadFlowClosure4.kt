package com.zendavia.jedy_core_sdk.providers.purchases

import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

/** Turns a failure of the load flow into an error state. */
internal class InAppPurchaseManagerGetPurchaseStatusSkuInfoLoadFlowClosure4 :
    suspend (FlowCollector<Result<PurchaseState>>, Throwable) -> Unit {
    /**
     * The throwable is emitted as a value, not rethrown, so collectors receive Result.Error
     * instead of an exception.
     */
    override suspend fun invoke(collector: FlowCollector<Result<PurchaseState>>, e: Throwable) {
        collector.emit(Result.Error(e))
    }
}
