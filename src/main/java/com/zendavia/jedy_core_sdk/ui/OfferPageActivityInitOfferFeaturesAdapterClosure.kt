/*
 * Coroutine block that fills the offer features adapter with the list GeneralUtil.getFeatureList
 * builds for the activity.
 */
package com.zendavia.jedy_core_sdk.ui

import com.zendavia.jedy_core_sdk.ui.adapter.OfferFeaturesAdapter
import com.zendavia.jedy_core_sdk.utils.GeneralUtil
import kotlinx.coroutines.CoroutineScope

internal class OfferPageActivityInitOfferFeaturesAdapterClosure(
    private val adapter: OfferFeaturesAdapter,
    private val activity: OfferPageActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The received scope is not used; the work runs in the context of whoever invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val featureList = GeneralUtil.getFeatureList(activity)
        adapter.submitList(featureList)
    }
}
