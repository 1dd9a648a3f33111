/*
 * When run, resets the rate-us session counter to zero through the router's data source manager,
 * then shows the SDK rate dialog on the held activity.
 */
package com.zendavia.jedy_core_sdk

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope

class RouterShowRateUsLaterOnHomeActivityClosure1x1x1(private val router: Router, private val activity: AppCompatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        router.dataSourceManager.updateDisplayRateUsSessionCounter(0)
        ZendaViaSDK.showRateDialog(activity)
    }
}
