package com.zendavia.jedy_core_sdk.providers.analytics

// Analytics agents named (comma separated) by PropertyKey.ANALYTICS_PROVIDERS
enum class AnalyticsAgent {
    /**
     * These constant names are what the property lists, so renaming one breaks existing values.
     */
    GOOGLE,
    SINGULAR
}
