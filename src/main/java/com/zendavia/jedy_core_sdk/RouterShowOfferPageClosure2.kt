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
        val downloadFlow = InAppPurchaseManager.skuDetails.combine(InAppPurchaseManager.skuOneTimeDetails) {a, b->
            Pair(a, b)
        }

        downloadFlow.stateIn(scope).collect { value ->
            when{
                (value.first.succeeded && value.second.succeeded) ->
                {
                    var rtn = router.shouldShowOfferOnetimePage()
                    if (rtn){
                        router.startOfferOneTimePageActivity(activity, fromSplashActivity)
                    }
                    else{
                        rtn = router.shouldShowOfferPage(activity)
                        if (rtn){
                            router.startOfferPageActivity(activity, fromSplashActivity)
                        }
                    }

                    callback(rtn)
                    scope.cancel()
                }
                (value.first.succeeded && value.second.failed) ->
                {
                    val rtn = router.shouldShowOfferPage(activity)
                    if (rtn){
                        router.startOfferPageActivity(activity, fromSplashActivity)
                    }

                    callback(rtn)
                    scope.cancel()
                }
                (value.first.failed && value.second.succeeded) ->
                {
                    val rtn = router.shouldShowOfferOnetimePage()
                    if (rtn){
                        router.startOfferOneTimePageActivity(activity, fromSplashActivity)
                    }

                    callback(rtn)
                    scope.cancel()
                }
                (value.first.failed && value.second.failed) ->
                {
                    callback(false)
                    scope.cancel()
                }

            }
        }
    }
}
