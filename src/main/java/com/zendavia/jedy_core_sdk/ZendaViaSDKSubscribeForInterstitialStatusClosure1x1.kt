/*
 * Relays ZendaViaSDK interstitial close and not-allowed events to an InterstitialStatusCallback,
 * collecting inside a scope that the caller supplies.
 */
package com.zendavia.jedy_core_sdk

import com.zendavia.jedy_core_sdk.providers.ads.InterstitialStatusCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ZendaViaSDKSubscribeForInterstitialStatusClosure1x1(
    private val callback: InterstitialStatusCallback
): suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as both launches start, because collect suspends and one sequential collect
     * would hold back the second until the first flow finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Forward both interstitial events to the callback, each on its own coroutine
        scope.launch {
            ZendaViaSDK.getInterstitialAdOnClose().collect {
                callback.onClosed()
            }
        }
        scope.launch {
            ZendaViaSDK.interstitialNotAllowed.collect {
                callback.onNotAllowed()
            }
        }
    }
}
