/*
 * Decides where a non-purchased user goes after startup, either home plus a queued rate-us prompt
 * or home with an interstitial option.
 */
package com.zendavia.jedy_core_sdk

import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.data.models.AppLaunchRoutMode

internal class RouterSetNavigationClosure2(
    private val router: Router,
    private val fromSplashActivity: Boolean,
    private val activity: AppCompatActivity,
    private val appLaunchRoutMode: AppLaunchRoutMode
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(purchased: Boolean) {
        // Purchased users get no navigation from this step at all, not even to home.
        if (purchased) return
        val openedWithRateUs = router.shouldShowRateUs()
        //navigation logic
        if (openedWithRateUs) {
            if (fromSplashActivity) {
                router.startHomeActivity(activity)
            }
            router.showRateUsLaterOnHomeActivity()
        } else {
            if (fromSplashActivity) {
                // The flag is true only in OFFER_INTERSTITIAL mode, and outside splash the
                // interstitial is deferred to home instead.
                router.startHomeActivity(activity, appLaunchRoutMode == AppLaunchRoutMode.OFFER_INTERSTITIAL)
            } else {
                router.showInterstitialLaterOnHomeActivity()
            }
        }
    }
}
