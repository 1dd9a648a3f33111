/*
 * Runs as a suspending block that drains a details flow into the manager's general details flow by
 * collecting it with SkuDetailsCollector.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Forwards the loaded details into the manager's details flow. */
internal class InAppPurchaseManagerGetSkuDetailsClosure2(
    private val skuDetailsFlow: Flow<Result<SkuDetails>>,
    private val manager: InAppPurchaseManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends until the flow completes, and each result reaches the manager in the order
        // it arrived.
        skuDetailsFlow.collect(SkuDetailsCollector(manager))
    }
}
