/*
 * Implements a map step as its own Flow, turning plain SKU details into Result values for
 * downstream code.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every upstream [SkuDetails] in [Result.Success].
 */
internal class InAppPurchaseManagerGetFullPriceSkuDetailsInlinedMapClosure(
    private val upstream: Flow<SkuDetails>
) : Flow<Result<SkuDetails>> {
    override suspend fun collect(collector: FlowCollector<Result<SkuDetails>>) {
        // Upstream is collected afresh on each collect call, and any exception from upstream
        // passes to the caller unchanged.
        upstream.collect { value -> collector.emit(Result.Success(value)) }
    }
}
