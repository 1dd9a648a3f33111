/*
 * Takes a collector and a thrown error and emits the error wrapped in Result.Error, so the failure
 * travels on as a stream value.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

internal class InAppPurchaseManagerGetSkuDetailsSkuDetailsFlowClosure4 :
    suspend (FlowCollector<Result<SkuDetails>>, Throwable) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Result<SkuDetails>>, ex: Throwable) {
        flow.emit(Result.Error(ex))
    }
}
