/*
 * Public analytics API, implemented by both the manager instance and its companion facade.
 */
package com.zendavia.jedy_core_sdk.providers.analytics

import android.os.Bundle

interface IAnalyticsManager {
    fun event(eventName: String, paramName: String, paramValue: String)
    fun event(eventName: String, params: Bundle)
    fun screenName(name: String, className: String)
}
