/*
 * Forwards analytics calls to Firebase Analytics and drops ad impression and in-app purchase
 * events before they reach it. A single-parameter event is wrapped in a one-entry Bundle, and a
 * Bundle event is passed through unchanged. A screen name becomes a screen_view event that carries
 * both the screen name and the class name.
 */
package com.zendavia.jedy_core_sdk.providers.analytics.google

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsConstants
import com.zendavia.jedy_core_sdk.providers.analytics.BaseAnalyticsProvider

internal class GoogleAnalyticsProvider : BaseAnalyticsProvider {
    /**
     * Both event overloads check this list. screenName does not, so screen views are always
     * logged.
     */
    private val eventsToIgnore = listOf("ad_impression", AnalyticsConstants.IAP_EVENT)
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    override val TAG: String
        get() = super.TAG

    override fun event(eventName: String, paramName: String, paramValue: String) {
        if (eventName in eventsToIgnore) return
        // Example: event("level_end", "level", "3") logs level_end with a Bundle holding
        // level="3".
        firebaseAnalytics.logEvent(eventName, bundleOf(paramName to paramValue))
    }

    override fun event(eventName: String, params: Bundle) {
        if (eventName in eventsToIgnore) return
        firebaseAnalytics.logEvent(eventName, params)
    }

    override fun screenName(name: String, className: String) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to name,
            FirebaseAnalytics.Param.SCREEN_CLASS to className
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
