/*
 * Mirrors a loading flag onto the page: the swipe refresh spinner follows it, and the close button
 * is disabled while loading.
 */
package com.zendavia.jedy_core_sdk.ui

import kotlinx.coroutines.flow.FlowCollector

internal class OfferOneTimePageActivityInitObserversClosure5x1(private val activity: OfferOneTimePageActivity): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.offerOneTimePageSwipeToRefresh.isRefreshing = value
        activity.offerOneTimePageCloseBtn.isEnabled = value.not()
    }

}
