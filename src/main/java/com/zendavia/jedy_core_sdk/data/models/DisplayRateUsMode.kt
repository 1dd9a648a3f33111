package com.zendavia.jedy_core_sdk.data.models

// key: the value of PropertyKey.DISPLAY_RATEUS_MODE
enum class DisplayRateUsMode(val key: Int) {
    /**
     * Keys start at 1, so no mode has key 0.
     */
    IN_APP_REVIEW(1),
    RATE_US_FILTER(2),
    CUSTOM_RATING_DIALOG(3)
}
