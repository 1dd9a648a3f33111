/*
 * Sends analytics calls to the Singular SDK, which is initialised when the provider is constructed
 * with the application. Bundle events are routed by name. Ad impressions become ad revenue, and
 * the in-app purchase event becomes custom revenue that carries its SKU. Any other event is sent
 * with its Bundle entries flattened into alternating key and value strings. A screen name is
 * logged as an event named after the screen.
 */
package com.zendavia.jedy_core_sdk.providers.analytics.singular

import android.app.Application
import android.os.Bundle
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsConstants
import com.zendavia.jedy_core_sdk.providers.analytics.BaseAnalyticsProvider
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import com.singular.sdk.SingularConfig

internal class SingularAnalyticsProvider (
    application: Application
) : BaseAnalyticsProvider {

    /**
     * Singular configuration containing the API Key and Secret
     */

    init {
        val config = SingularConfig(
            "YOUR_SINGULAR_API_KEY",
            "YOUR_SINGULAR_SECRET",
        ).apply {
            // SDK console logging follows ZendaViaSDK.isDebugMode as it stands when the provider
            // is constructed.
            enableLogging = ZendaViaSDK.isDebugMode // Enable console logs in debug mode
        }
        Singular.init(application, config)
    }

    override val TAG: String
        get() = super.TAG

    override fun event(eventName: String, paramName: String, paramValue: String) {
        Singular.event(eventName, paramName, paramValue)
    }

    override fun event(eventName: String, params: Bundle) {
        val map = params.toMap()
        // Each entry adds two strings, and a null value becomes an empty string. For example, a
        // Bundle with level=3 and mode=null gives [level, 3, mode, ""], in keySet order.
        val attributes = map.flatMap { listOf(it.key, it.value?.toString() ?: "") }.toTypedArray()
        when {
            eventName == "ad_impression" -> {
                // Reads ad_provider, currency and value straight from the Bundle. A missing value
                // key makes Bundle.getDouble return 0.0.
                Singular.adRevenue(
                    SingularAdData(
                        params.getString("ad_provider"),
                        params.getString("currency"),
                        params.getDouble("value")
                    )
                )
            }
            eventName == AnalyticsConstants.IAP_EVENT -> {
                Singular.customRevenue(
                    AnalyticsConstants.IAP_EVENT,
                    params.getString(AnalyticsConstants.IAP_EVENT_CURRENCY),
                    params.getDouble(AnalyticsConstants.IAP_EVENT_REVENUE),
                    mapOf(AnalyticsConstants.IAP_EVENT_SKU to params.getString(AnalyticsConstants.IAP_EVENT_SKU))
                )
            }
            // Every entry adds exactly two strings, so the size is always even. This branch is
            // therefore taken whenever the Bundle has any entry, and an empty Bundle falls through
            // to the name-only event.
            attributes.isNotEmpty() && attributes.size % 2 == 0 -> {
                Singular.event(eventName, *attributes)
            }
            else -> {
                Singular.event(eventName)
            }
        }
    }

    override fun screenName(name: String, className: String) {
        // Example: screenName("Home", "HomeActivity") logs an event named Home with attribute
        // screen_view=HomeActivity.
        Singular.event(name, "screen_view", className)
    }

    /**
     * Uses Bundle.get, so values come back untyped and are stringified only when attributes are
     * built.
     */
    private fun Bundle.toMap(): Map<String, Any?> =
        keySet().associateWith {
            get(it)
        }

}
