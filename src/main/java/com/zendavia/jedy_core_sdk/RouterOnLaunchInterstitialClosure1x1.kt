/*
 * Holds a no-op suspending step for places where navigation must do nothing.
 */
package com.zendavia.jedy_core_sdk

internal class RouterOnLaunchInterstitialClosure1x1 : suspend () -> Unit {
    // Intentionally empty
    override suspend fun invoke() {
    }
}
