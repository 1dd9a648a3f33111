/*
 * Turns a purchase-state result into a router navigation call, passing whether the user has
 * purchased, and then cancels the given scope.
 */
package com.zendavia.jedy_core_sdk

import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class RouterPurchaseStatusCollector(
    private val router: Router,
    private val activity: AppCompatActivity,
    private val fromSplashActivity: Boolean,
    private val scope: CoroutineScope
) : FlowCollector<Result<PurchaseState>> {
    override suspend fun emit(value: Result<PurchaseState>) {
        if (value is Result.Success) {
            // Only PURCHASED counts as bought, and every other state routes as not purchased.
            val purchased = value.data == PurchaseState.PURCHASED
            router.setNavigation(activity, purchased, fromSplashActivity)
            scope.cancel()
        } else if (value is Result.Error) {
            // A failed purchase lookup is treated as not purchased, so the user is still navigated
            // normally.
            router.setNavigation(activity, false, fromSplashActivity)
            scope.cancel()
        }
    }
}
