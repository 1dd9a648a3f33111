/*
 * Handles an interstitial load result. On success it shows the ad and waits for the ad's close
 * signal before navigating. On error it navigates at once. Both paths end with the given scope
 * being cancelled, and any other result value is ignored.
 */
package com.zendavia.jedy_core_sdk

import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class RouterInterstitialResultCollector(
    private val activity: AppCompatActivity,
    private val navigateAfterInterstitial: suspend () -> Unit,
    private val scope: CoroutineScope
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        if (value is Result.Success) {
            AdManager.showInterstitial(activity)
            // Suspends while collecting close events, and the close collector then navigates and
            // cancels the scope.
            AdManager.interstitialAdOnClose.collect(
                RouterInterstitialCloseCollector(
                    navigateAfterInterstitial,
                    scope
                )
            )
        } else if (value is Result.Error) {
            navigateAfterInterstitial()
            scope.cancel()
        }
    }
}
