/*
 * The same map step as the SKU details wrapper, here for purchase states: each PurchaseState
 * becomes a Result success.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every upstream [PurchaseState] in [Result.Success].
 */
internal class InAppPurchaseManagerGetPurchaseStatusInlinedMapClosure(
    private val upstream: Flow<PurchaseState>
) : Flow<Result<PurchaseState>> {
    override suspend fun collect(collector: FlowCollector<Result<PurchaseState>>) {
        // Nothing is filtered or deduplicated: every upstream value, repeats included, yields one
        // Success in order, and upstream errors propagate unchanged.
        upstream.collect { value -> collector.emit(Result.Success(value)) }
    }
}
