package com.zendavia.jedy_core_sdk.providers.ads

// Ad network named by PropertyKey.AD_PROVIDER
enum class AdProviderType {
    ADMOB
}
