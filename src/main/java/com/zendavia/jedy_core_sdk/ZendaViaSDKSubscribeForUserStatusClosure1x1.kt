/*
 * A FlowCollector that passes each emitted UserStatus straight to a UserStatusCallback, on
 * whichever coroutine collects the flow.
 */
package com.zendavia.jedy_core_sdk

import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ZendaViaSDKSubscribeForUserStatusClosure1x1(
    private val callback: UserStatusCallback
): FlowCollector<UserStatus>{
    override suspend fun emit(value: UserStatus) {
        callback.onUserStatus(value)
    }
}
