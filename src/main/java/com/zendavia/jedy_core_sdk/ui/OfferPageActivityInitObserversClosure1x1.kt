/*
 * Collects purchase-state results and mirrors them on the offer page's purchase controls. Results
 * that are not Result.Success are ignored. PENDING swaps the purchase button for its progress bar,
 * and PURCHASED moves the user on through navigateNext.
 */
package com.zendavia.jedy_core_sdk.ui

import android.view.View
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState
import kotlinx.coroutines.flow.FlowCollector

internal class OfferPageActivityInitObserversClosure1x1(
    private val activity: OfferPageActivity
) : FlowCollector<Result<PurchaseState>> {
    override suspend fun emit(value: Result<PurchaseState>) {
        if (value is Result.Success) {
            // INVISIBLE keeps the button's layout space while PENDING. Any other state makes the
            // button visible again.
            activity.offerPagePurchaseBtn.visibility = if (value.data == PurchaseState.PENDING) View.INVISIBLE else View.VISIBLE
            activity.offerPagePurchaseBtnPb.visibility = if (value.data == PurchaseState.PENDING) View.VISIBLE else View.GONE

            // The two visibility lines run first, so on PURCHASED the button is visible and the
            // progress bar gone before navigateNext is called.
            if (value.data == PurchaseState.PURCHASED) {
                activity.navigateNext()
            }
        }
    }
}
