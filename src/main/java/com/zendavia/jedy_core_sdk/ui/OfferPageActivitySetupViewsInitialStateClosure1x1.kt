/*
 * Decides which of two exits the offer page starts with. The try-limited-version button is hidden
 * unless this is a first launch or the data source asks to always show it. In those cases the
 * close button is hidden instead.
 */
package com.zendavia.jedy_core_sdk.ui

import android.view.View
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import kotlinx.coroutines.CoroutineScope

internal class OfferPageActivitySetupViewsInitialStateClosure1x1(
    private val activity: OfferPageActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val alwaysShowTryLimitedVersionBtn = DataSourceManager.INSTANCE.isAlwaysShowTryLimitedVersionButton()
        // A missing ARG_FIRST_LAUNCH extra counts as false.
        val firstLaunch = activity.intent.getBooleanExtra(OfferPageActivity.ARG_FIRST_LAUNCH, false)

        // Only one of the two ways out of the offer page is shown
        if (!firstLaunch && !alwaysShowTryLimitedVersionBtn) {
            activity.offerPageTryLimitedVersionBtn.visibility = View.GONE
        }
        else {
            // Example: firstLaunch false with alwaysShow true still lands here, so the close
            // button is hidden.
            activity.offerPageCloseBtn.visibility = View.GONE
        }
    }
}
