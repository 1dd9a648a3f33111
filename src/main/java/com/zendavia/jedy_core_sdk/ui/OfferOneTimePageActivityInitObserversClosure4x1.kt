/*
 * Writes the price from each successful product details result into the main amount text, the same
 * view the fallback collector also fills. Non-success results are ignored.
 */
package com.zendavia.jedy_core_sdk.ui

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

internal class OfferOneTimePageActivityInitObserversClosure4x1(private val activity: OfferOneTimePageActivity): FlowCollector<Result<SkuDetails>> {

    override suspend fun emit(value: Result<SkuDetails>) {
        if (value is Result.Success) {
            value.data.let { skuDetails ->
                activity.offerOneTimePagePurchaseAmountText.text = skuDetails.price
            }
        }
    }

}
