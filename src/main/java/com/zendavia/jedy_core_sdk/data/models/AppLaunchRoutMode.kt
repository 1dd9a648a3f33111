package com.zendavia.jedy_core_sdk.data.models

// key: the value of PropertyKey.APP_LAUNCH_ROUT_MODE
enum class AppLaunchRoutMode(val key: Int) {
    /**
     * Keys are configured values, so renumbering one changes the mode it selects.
     */
    NONE(0),
    OFFER_INTERSTITIAL(1),
    OFFER_ONLY(2),
    INTERSTITIAL_ONLY(3)
}
