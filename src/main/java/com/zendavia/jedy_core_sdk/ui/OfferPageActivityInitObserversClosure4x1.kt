/*
 * Enables the purchase button only while the collected flag is true. Each emission overwrites the
 * state set by the previous one.
 */
package com.zendavia.jedy_core_sdk.ui

import kotlinx.coroutines.flow.FlowCollector

internal class OfferPageActivityInitObserversClosure4x1(
    private val activity: OfferPageActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.offerPagePurchaseBtn.isEnabled = value
    }
}
