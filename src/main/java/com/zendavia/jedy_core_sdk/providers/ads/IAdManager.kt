/*
 * Contract for showing ads. showInterstitial takes an activity and the ignoreCappingMinutes flag.
 * createAndShowBanner fills the request's container for a lifecycle owner and reports through an
 * optional AdStateCallback. Interstitial and native load states arrive as StateFlows of nullable
 * Result, and each interstitial close arrives as a Unit emission on a SharedFlow.
 */
package com.zendavia.jedy_core_sdk.providers.ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.ads.requests.BannerRequest
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface IAdManager {
    fun showInterstitial(activity: AppCompatActivity, ignoreCappingMinutes: Boolean)
    fun createAndShowBanner(
        lifecycleOwner: LifecycleOwner,
        bannerRequest: BannerRequest,
        adStateCallback: AdStateCallback? = null
    )
    fun getInterstitialAdStatus(): StateFlow<Result<Unit>?>
    fun getNativeAdStatus(): StateFlow<Result<Unit>?>
    fun getInterstitialAdOnClose(): SharedFlow<Unit>
}
