package com.zendavia.jedy_core_sdk.providers.purchases

/** Billing periods of a subscription, keyed by SkuDetails.subscriptionPeriod (ISO 8601). */
enum class SubscriptionPeriod(val key: String) {
    /**
     * Keys compare as plain strings, so P4W and P1M stay distinct periods.
     */
    PER_WEEK("P1W"),
    PER_FOUR_WEEKS("P4W"),
    PER_MONTH("P1M"),
    PER_THREE_MONTHS("P3M"),
    PER_SIX_MONTHS("P6M"),
    PER_YEAR("P1Y")
}
