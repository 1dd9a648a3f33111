/*
 * Declares one module-internal string constant holding a support page address.
 */
package com.zendavia.jedy_core_sdk.utils

internal const val CANCEL_ANY_TIME_LINK = "https://support.google.com/googleplay/answer/7018481"
