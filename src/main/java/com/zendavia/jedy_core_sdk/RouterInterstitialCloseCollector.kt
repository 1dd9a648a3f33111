package com.zendavia.jedy_core_sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class RouterInterstitialCloseCollector<T>(
    private val navigateAfterInterstitial: suspend () -> Unit,
    private val scope: CoroutineScope
) : kotlinx.coroutines.flow.FlowCollector<kotlin.Unit> {
    override suspend fun emit(value: Unit) {
        navigateAfterInterstitial.invoke()
        scope.cancel()
    }
}
