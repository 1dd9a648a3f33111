/*
 * Fills the offer page's purchase texts from a SkuDetails result. The description comes from
 * OfferPageActivity.getDescriptionText, and the auto-renew note appears only for subscription
 * SKUs. The button label is either the free-trial string or the one-time purchase string. Results
 * that are not Result.Success leave every view unchanged.
 */
package com.zendavia.jedy_core_sdk.ui

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.FlowCollector

internal class OfferPageActivityInitObserversClosure2x1(
    private val activity: OfferPageActivity
) : FlowCollector<Result<SkuDetails>> {
    override suspend fun emit(value: Result<SkuDetails>) {
        if (value is Result.Success) {
            // Any SKU type other than SUBS, for example INAPP, takes the one-time purchase branch
            // below.
            val isSubscription = BillingClient.SkuType.SUBS == value.data.type
            activity.offerPagePurchaseDescriptionText.text = OfferPageActivity.getDescriptionText(activity, value.data)

            activity.offerPageSubscriptionAutoRenewText.visibility = if (isSubscription) View.VISIBLE else View.GONE

            // The label is chosen by the same flag as the auto-renew note, so the two always
            // agree.
            activity.offerPagePurchaseBtn.text = activity.getString(
                if (isSubscription) R.string.jedy_apps_sdk_offer_page_free_trial_btn_text
                else R.string.jedy_apps_sdk_offer_one_time_page_purchase_btn_text
            )
        }
    }
}
