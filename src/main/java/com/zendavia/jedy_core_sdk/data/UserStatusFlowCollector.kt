/*
 * Bridges a Preferences flow to a UserStatus collector: each emitted Preferences is passed on as
 * its userStatus, one emission per upstream value.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.UserStatus

import kotlinx.coroutines.flow.FlowCollector

internal class UserStatusFlowCollector(
    private val collector: FlowCollector<UserStatus>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value.userStatus)
    }
}
