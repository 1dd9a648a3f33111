/*
 * Listener that learns whether an ad loaded, or why it failed to load.
 */
package com.zendavia.jedy_core_sdk.providers.ads

interface AdStateCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(message: String)
}
