package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps every emitted detail of the source flow into a success result. */
class InAppPurchaseManagerGetSkuDetailsInlinedMapClosure(
    private val source: Flow<SkuDetails>
) : Flow<Result<SkuDetails>> {
    /**
     * Each value becomes a Success; an empty source emits nothing, and an exception from the
     * source reaches the caller unwrapped.
     */
    override suspend fun collect(collector: FlowCollector<Result<SkuDetails>>) {
        source.collect(SkuDetailsMapCollector(collector))
    }
}
