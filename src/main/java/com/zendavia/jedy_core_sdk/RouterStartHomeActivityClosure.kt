/*
 * Starts the activity named by homeActivityClass, passing withInterstitial as an intent extra,
 * then marks the home activity as launched in the router's data source manager and finishes the
 * current activity; the coroutine scope goes unused.
 */
package com.zendavia.jedy_core_sdk

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

internal class RouterStartHomeActivityClosure(
    private val activity: AppCompatActivity,
    private val homeActivityClass: String,
    private val router: Router,
    private val withInterstitial: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Class.forName throws if the name is not a loadable class, and that happens before
        // anything is started or finished.
        val intent = Intent(activity, Class.forName(homeActivityClass))
        intent.putExtra(
            router.INTENT_ARG_LAUNCH_INTERSTITIAL_SHOW,
            withInterstitial
        )
        activity.startActivity(intent)

        val dataSourceManager = router.dataSourceManager

        // The flag is set only once, on the first launch; later launches leave it as it is.
        if (dataSourceManager.isHomeActivityLaunched() == false) {
            dataSourceManager.setHomeActivityLaunched()
        }
        activity.finish()
    }
}
