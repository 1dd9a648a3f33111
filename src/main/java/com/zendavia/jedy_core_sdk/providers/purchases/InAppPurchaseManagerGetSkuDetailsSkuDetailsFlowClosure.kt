/*
 * Builds a flow body that looks up one SKU's details and emits them once. The one-time flag picks
 * which SKU id to read from the data source manager and forces the in-app product type. The id and
 * the chosen type then go to the manager's query, and its result is emitted.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.FlowCollector

internal class InAppPurchaseManagerGetSkuDetailsSkuDetailsFlowClosure(
    private val isOneTime: Boolean,
    private val manager: InAppPurchaseManager
) : suspend (FlowCollector<SkuDetails>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<SkuDetails>) {
        val id = if (isOneTime) manager.dataSourceManager.getOnetimeDefaultSku() else manager.dataSourceManager.getInAppPurchaseSkuName()
        // An empty id throws instead of emitting, so the flow fails rather than querying a blank
        // SKU.
        if (id.isEmpty()) {
            throw IllegalStateException("SKU is not set, skipping...")
        }
        // One-time requests and SKUs matching the one-time pattern are queried as in-app products
        val isInApp = isOneTime || InAppPurchaseManager.ONE_TIME_PURCHASE_IDENTIFIER.containsMatchIn(id)
        val type = if (isInApp) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS
        val skuDetails = manager.querySkuDetails(id, type)
        flow.emit(skuDetails)
    }
}
