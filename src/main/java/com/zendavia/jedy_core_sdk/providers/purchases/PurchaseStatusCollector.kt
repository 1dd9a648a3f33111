/*
 * InAppPurchaseManagerGetPurchaseStatusClosure collects the load flow with this collector.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseStatusCollector(
    private val manager: InAppPurchaseManager
) : FlowCollector<Result<PurchaseState>> {
    override suspend fun emit(status: Result<PurchaseState>) {
        // Each status is re-emitted unchanged, so the manager sees the source's order.
        manager._purchaseStatus.emit(status)
    }
}
