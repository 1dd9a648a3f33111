/*
 * Contract for in-app billing: three Play Billing SkuDetails streams and purchase progress exposed
 * as StateFlows of Result, plus a call that starts a purchase from an Activity.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import android.app.Activity

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result

import kotlinx.coroutines.flow.StateFlow

interface IInAppPurchaseManager {
    val skuOneTimeDetails: StateFlow<Result<SkuDetails>>
    val skuFullPriceDetails: StateFlow<Result<SkuDetails>>
    val skuDetails: StateFlow<Result<SkuDetails>>
    val purchaseStatus: StateFlow<Result<PurchaseState>>
    /**
     * The purchase outcome is observed through purchaseStatus rather than this return value.
     */
    fun purchase(activity: Activity, skuDetails: SkuDetails): Boolean
}
