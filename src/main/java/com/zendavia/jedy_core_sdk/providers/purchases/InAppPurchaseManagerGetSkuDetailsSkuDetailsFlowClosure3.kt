/*
 * Emits only Result.Loading into the given collector, marking the SKU-details result stream as in
 * progress.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

internal class InAppPurchaseManagerGetSkuDetailsSkuDetailsFlowClosure3 :
    suspend (FlowCollector<Result<SkuDetails>>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Result<SkuDetails>>) {
        flow.emit(Result.Loading)
    }
}
