/*
 * Runs on app resume: unless the current activity is the launcher, it sets the router's purchase
 * status observer when show-on-resume is enabled and the next offer or interstitial is not being
 * ignored.
 */
package com.zendavia.jedy_core_sdk

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.utils.GeneralUtil
import kotlinx.coroutines.CoroutineScope

internal class RouterSubscribeForAppResumeEventObserverClosure1x1x1(
    private val router: Router,
    private val context: Context,
    private val activity: AppCompatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentActivityName = GeneralUtil.getCurrentActivityClassName(activity)
        if (router.isLauncherActivity(context, currentActivityName)) {
            //don't show on the launcher activity
            return
        }
        // The && short-circuits, so shouldIgnoreNextOfferOrInterstitial is called only when
        // isShowOnResume returns true.
        if (router.dataSourceManager.isShowOnResume() && !router.shouldIgnoreNextOfferOrInterstitial()) {
            router.setPurchaseStatusObserver(activity, false)
        }
    }
}
