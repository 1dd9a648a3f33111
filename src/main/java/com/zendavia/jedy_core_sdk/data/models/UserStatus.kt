/*
 * Serializable free or premium status; kotlinx encodes each constant by its name.
 */
package com.zendavia.jedy_core_sdk.data.models

import kotlinx.serialization.Serializable

@Serializable
enum class UserStatus {
    FREE,
    PREMIUM
}
