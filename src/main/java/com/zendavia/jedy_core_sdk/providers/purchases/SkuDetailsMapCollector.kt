/*
 * Adapts a collector of results into a collector of raw details, so that
 * InAppPurchaseManagerGetSkuDetailsInlinedMapClosure can map each value as it arrives.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

class SkuDetailsMapCollector(
    private val collector: FlowCollector<Result<SkuDetails>>
) : FlowCollector<SkuDetails> {
    override suspend fun emit(value: SkuDetails) {
        // Each value becomes exactly one success result.
        collector.emit(Result.Success(value))
    }
}
