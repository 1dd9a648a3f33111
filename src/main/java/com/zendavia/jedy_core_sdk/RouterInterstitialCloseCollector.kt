/*
 * Runs the given navigation step on any close signal, then cancels the given scope.
 */
package com.zendavia.jedy_core_sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class RouterInterstitialCloseCollector(
    private val navigateAfterInterstitial: suspend () -> Unit,
    private val scope: CoroutineScope
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        navigateAfterInterstitial.invoke()
        // The scope is cancelled only after navigation has finished, because invoke is awaited
        // first.
        scope.cancel()
    }
}
