/*
 * Sets the header subtitle from each emitted string; TextView shows a null value as empty text.
 */
package com.zendavia.jedy_core_sdk.ui

import kotlinx.coroutines.flow.FlowCollector

internal class OfferOneTimePageActivityInitObserversClosure8x1(private val activity: OfferOneTimePageActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        activity.offerOneTimePageHeaderSubtitleText.setText(value)
    }

}
