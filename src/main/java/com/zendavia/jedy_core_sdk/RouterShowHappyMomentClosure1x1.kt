/*
 * When invoked, registers an interstitial observer on the router for the held activity, passing
 * the callback wrapped in RouterShowHappyMomentClosure1x1x1 as navigateAfterInterstitial.
 */
package com.zendavia.jedy_core_sdk

import androidx.appcompat.app.AppCompatActivity

class RouterShowHappyMomentClosure1x1(private val router: Router, private val activity: AppCompatActivity, private val callback: () -> Unit): () -> Unit {
    override fun invoke() {
        router.setInterstitialObserver(activity, navigateAfterInterstitial = RouterShowHappyMomentClosure1x1x1(callback))
    }
}
