/*
 * Outcomes a purchase check can report; only PURCHASED leads to premium user status.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

enum class PurchaseState {
    UNKNOWN,
    PENDING,
    PURCHASED,
    NOT_PURCHASED
}
