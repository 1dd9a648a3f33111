/*
 * Coroutine block that gets the Router instance for the activity and calls setFirstOfferLaunched
 * on it.
 */
package com.zendavia.jedy_core_sdk.ui

import com.zendavia.jedy_core_sdk.Router
import kotlinx.coroutines.CoroutineScope

internal class OfferPageActivityInitListenersClosure2x1(
    private val activity: OfferPageActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope passed in is never used; the work runs in whatever coroutine invokes this
        // block.
        val router = Router.getInstance(activity)
        router.setFirstOfferLaunched()
    }
}
