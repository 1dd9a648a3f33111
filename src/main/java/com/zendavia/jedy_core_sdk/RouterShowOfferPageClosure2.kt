/*
 * Waits for InAppPurchaseManager's skuDetails and skuOneTimeDetails results, then decides which
 * offer page, if any, to launch and reports that decision. The two flows are combined into pairs
 * and collected in the given scope. Each decisive pair may start an activity through the router,
 * passes whether one launched to the callback, and then cancels the scope.
 */
package com.zendavia.jedy_core_sdk

import androidx.appcompat.app.AppCompatActivity

import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class RouterShowOfferPageClosure2(private val callback: suspend (shouldLaunch: Boolean) -> Unit,
    private val router: Router,
    private val activity: AppCompatActivity,
    private val fromSplashActivity: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val skuDetailsPairFlow = InAppPurchaseManager.skuDetails.combine(InAppPurchaseManager.skuOneTimeDetails) {a, b->
            Pair(a, b)
        }

        // stateIn suspends until the combined flow has a value; a pair matching no branch is
        // ignored, so collection keeps waiting until both sides have either succeeded or failed.
        skuDetailsPairFlow.stateIn(scope).collect { value ->
            when{
                (value.first.succeeded && value.second.succeeded) ->
                {
                    // Both lists loaded: the one-time offer takes priority, and the regular offer
                    // page is checked only when the one-time page is not shown.
                    var shouldLaunch = router.shouldShowOfferOnetimePage()
                    if (shouldLaunch){
                        router.startOfferOneTimePageActivity(activity, fromSplashActivity)
                    }
                    else{
                        shouldLaunch = router.shouldShowOfferPage(activity)
                        if (shouldLaunch){
                            router.startOfferPageActivity(activity, fromSplashActivity)
                        }
                    }

                    callback(shouldLaunch)
                    // Cancelling the scope ends the otherwise endless StateFlow collection, so
                    // later emissions cannot re-run the decision or the callback.
                    scope.cancel()
                }
                (value.first.succeeded && value.second.failed) ->
                {
                    // Only the first list loaded, so only the regular offer page is considered.
                    val shouldLaunch = router.shouldShowOfferPage(activity)
                    if (shouldLaunch){
                        router.startOfferPageActivity(activity, fromSplashActivity)
                    }

                    callback(shouldLaunch)
                    scope.cancel()
                }
                (value.first.failed && value.second.succeeded) ->
                {
                    // Only the one-time list loaded, so only the one-time offer page is
                    // considered.
                    val shouldLaunch = router.shouldShowOfferOnetimePage()
                    if (shouldLaunch){
                        router.startOfferOneTimePageActivity(activity, fromSplashActivity)
                    }

                    callback(shouldLaunch)
                    scope.cancel()
                }
                (value.first.failed && value.second.failed) ->
                {
                    // Neither list loaded: nothing is launched and the callback receives false.
                    callback(false)
                    scope.cancel()
                }

            }
        }
    }
}
