/*
 * Lists the ad providers a caller can choose from; ADMOB is the only constant.
 */
package com.zendavia.jedy_core_sdk.providers.ads

enum class AdProviderType {
    ADMOB
}
