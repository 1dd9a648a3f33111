package com.zendavia.jedy_core_sdk.data.models

// key: the value of PropertyKey.HAPPY_MOMENT_MODE
enum class HappyMomentMode(val key: Int) {
    /**
     * Keys run from 1 to 3 with no 0. Configured values map by key.
     */
    RATE_US_INTERSTITIAL(1),
    INTERSTITIAL(2),
    RATE_US(3)
}
