/*
 * Defines the event name and parameter keys for an in-app purchase analytics event.
 */
package com.zendavia.jedy_core_sdk.providers.analytics

object AnalyticsConstants {
    const val IAP_EVENT = "in_app_purchase"
    const val IAP_EVENT_CURRENCY = "currency"
    const val IAP_EVENT_REVENUE = "revenue"
    const val IAP_EVENT_SKU = "sku"
}
