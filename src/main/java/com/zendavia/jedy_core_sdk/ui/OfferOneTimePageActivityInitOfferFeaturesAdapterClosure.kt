/*
 * A suspending block that builds the feature list from GeneralUtil for the offer page and hands it
 * to the adapter. Its scope argument is not used.
 */
package com.zendavia.jedy_core_sdk.ui

import com.zendavia.jedy_core_sdk.ui.adapter.OfferFeaturesAdapter
import com.zendavia.jedy_core_sdk.utils.GeneralUtil
import kotlinx.coroutines.CoroutineScope

internal class OfferOneTimePageActivityInitOfferFeaturesAdapterClosure(
    private val adapter: OfferFeaturesAdapter,
    private val activity: OfferOneTimePageActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val features =
            GeneralUtil.getFeatureList(activity)
        adapter.submitList(features)
    }
}
