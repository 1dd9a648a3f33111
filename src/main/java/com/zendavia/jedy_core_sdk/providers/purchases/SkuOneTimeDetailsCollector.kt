/*
 * InAppPurchaseManagerGetSkuDetailsClosure uses this collector to push each details result,
 * unchanged, into _skuOneTimeDetails, which is kept apart from _skuDetails.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SkuOneTimeDetailsCollector(
    private val manager: InAppPurchaseManager
) : FlowCollector<Result<SkuDetails>> {
    override suspend fun emit(skuDetails: Result<SkuDetails>) {
        // The source's collection waits until this emit returns.
        manager._skuOneTimeDetails.emit(skuDetails)
    }
}
