/*
 * Treats each Unit emission as a signal to leave the offer page through navigateNext.
 */
package com.zendavia.jedy_core_sdk.ui

import kotlinx.coroutines.flow.FlowCollector

internal class OfferOneTimePageActivityInitObserversClosure7x1(private val activity: OfferOneTimePageActivity) :
    FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        activity.navigateNext()
    }
}
