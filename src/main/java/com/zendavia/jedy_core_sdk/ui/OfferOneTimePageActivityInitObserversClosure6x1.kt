/*
 * Enables the purchase button when the flag is true and disables it when false.
 */
package com.zendavia.jedy_core_sdk.ui

import kotlinx.coroutines.flow.FlowCollector

internal class OfferOneTimePageActivityInitObserversClosure6x1(private val activity: OfferOneTimePageActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.offerOneTimePagePurchaseBtn.isEnabled = value
    }

}
