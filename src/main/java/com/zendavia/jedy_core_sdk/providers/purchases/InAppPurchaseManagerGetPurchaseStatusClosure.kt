package com.zendavia.jedy_core_sdk.providers.purchases

import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Forwards every purchase status of the load flow into the manager's status flow. */
internal class InAppPurchaseManagerGetPurchaseStatusClosure(
    private val skuInfoLoadFlow: Flow<Result<PurchaseState>>,
    private val manager: InAppPurchaseManager
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the load flow completes; statuses arrive in emission order, and any exception
     * thrown by the flow propagates from here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        skuInfoLoadFlow.collect(PurchaseStatusCollector(manager))
    }
}
