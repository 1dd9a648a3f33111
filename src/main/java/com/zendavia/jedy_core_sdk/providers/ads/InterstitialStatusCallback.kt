/*
 * Listener for an interstitial that was closed or was not allowed to show.
 */
package com.zendavia.jedy_core_sdk.providers.ads

interface InterstitialStatusCallback {
    fun onClosed()
    fun onNotAllowed()
}
