/*
 * Single-method callback that receives a UserStatus; as a fun interface, it accepts a lambda.
 */
package com.zendavia.jedy_core_sdk

import com.zendavia.jedy_core_sdk.data.models.UserStatus

fun interface UserStatusCallback {
    fun onUserStatus(userStatus: UserStatus)
}
