/*
 * Reacts to purchase state updates on the one-time offer page. While the purchase is pending, it
 * swaps the purchase button for a progress bar, and it moves on once the purchase completes.
 */
package com.zendavia.jedy_core_sdk.ui

import android.view.View
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState
import kotlinx.coroutines.flow.FlowCollector

internal class OfferOneTimePageActivityInitObserversClosure1x1(private val activity: OfferOneTimePageActivity) :
    FlowCollector<Result<PurchaseState>> {
    override suspend fun emit(value: Result<PurchaseState>) {
        // Non-success results leave all views as they are.
        if (value is Result.Success) {
            activity.offerOneTimePagePurchaseBtn.visibility =
                if (value.data == PurchaseState.PENDING) View.INVISIBLE else View.VISIBLE
            activity.offerOneTimePagePurchaseBtnPb.visibility =
                if (value.data == PurchaseState.PENDING) View.VISIBLE else View.GONE
            if (value.data == PurchaseState.PURCHASED) {
                activity.navigateNext()
            }
        }
    }

}
