/*
 * Reacts to billing setup finishing. On an OK response it asks the manager to load purchase
 * status, subscription SKU details, full-price details and one-time SKU details, in that order.
 * Any other response code pushes an error into the purchase status stream and both SKU-detail
 * streams instead.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.CoroutineScope

internal class InAppPurchaseManagerOnBillingSetupFinishedClosure(
    private val result: BillingResult,
    private val manager: InAppPurchaseManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.getPurchaseStatus()
            manager.getSkuDetails(isOneTime = false)
            manager.getFullPriceSkuDetails()
            manager.getSkuDetails(isOneTime = true)
        } else {
            // Both SKU streams share this one error object, while purchase status gets its own
            // instance with the same message.
            val error = Result.Error(IllegalStateException("Play Services are not available"))
            manager._purchaseStatus.emit(Result.Error(IllegalStateException("Play Services are not available")))
            manager._skuDetails.emit(error)
            manager._skuOneTimeDetails.emit(error)
        }
    }
}
