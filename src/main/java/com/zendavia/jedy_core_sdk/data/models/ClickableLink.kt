/*
 * Plain value pair of a clickable text and its URL string.
 */
package com.zendavia.jedy_core_sdk.data.models

data class ClickableLink(
    val clickableText: String,
    val url: String
)
