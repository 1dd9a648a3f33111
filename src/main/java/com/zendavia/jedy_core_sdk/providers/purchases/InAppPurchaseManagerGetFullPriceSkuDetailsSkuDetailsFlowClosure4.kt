/*
 * Maps a throwable to an Error item in a SKU details Result flow; its signature matches a
 * catch-style handler given the collector and failure.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the caught throwable as [Result.Error] into the collector.
 */
internal class InAppPurchaseManagerGetFullPriceSkuDetailsSkuDetailsFlowClosure4 :
    suspend (FlowCollector<Result<SkuDetails>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<SkuDetails>>, e: Throwable) {
        // The throwable is passed on unchanged, so Error keeps the original type and message; if
        // this emit throws, that exception leaves the handler.
        collector.emit(Result.Error(e))
    }
}
