/*
 * Tracks the foreground activity and fragment and reports screen views to analytics. Activity
 * callbacks register a fragment listener on start and remove it on stop, and that listener reports
 * each started fragment. Screen names come from namesOfScreens, falling back to the class's simple
 * name. Resume, stop, destroy and fragment pause report a null fragment.
 */
package com.zendavia.jedy_core_sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsManager

class ScreenLifecycleCallbacks(
    private val namesOfScreens: Map<Class<*>, String>,
    private val onActivityChange: (Activity) -> Unit,
    private val onFragmentChange: (Fragment?) -> Unit
) : Application.ActivityLifecycleCallbacks {

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            super.onFragmentStarted(fm, f)
            onFragmentChange(f)
            // For example, an unmapped HomeFragment sends "HomeFragment" as both arguments.
            val screenName = namesOfScreens[f::class.java] ?: f::class.java.simpleName
            AnalyticsManager.screenName(screenName, f::class.java.simpleName)
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            onFragmentChange(null)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onActivityChange(activity)
        // This runs for every created activity, so each one gets the back-pressed listener and the
        // router's creation hook.
        val router = Router.getInstance(activity)
        router.setMainActivityBackPressedListener(activity)
        router.onActivityCreated(activity)
    }

    /**
     * Fragment tracking applies only to AppCompatActivity. The true flag also covers nested child
     * fragments.
     */
    override fun onActivityStarted(activity: Activity) {
        onActivityChange(activity)
        (activity as? AppCompatActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            true
        )
        val screenName = namesOfScreens[activity::class.java] ?: activity::class.java.simpleName
        AnalyticsManager.screenName(screenName, activity::class.java.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        onFragmentChange(null)
    }
    override fun onActivityPaused(activity: Activity) = Unit

    /**
     * Unregistering here pairs with the registration in onActivityStarted, so repeated start/stop
     * cycles do not add the listener more than once.
     */
    override fun onActivityStopped(activity: Activity) {
        onFragmentChange(null)
        (activity as? AppCompatActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        onFragmentChange(null)
    }
}
