package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.UserStatus

import kotlinx.coroutines.flow.FlowCollector

internal class UserStatusFlowCollector<T>(
    private val collector: FlowCollector<UserStatus>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val prefs: Preferences = value as Preferences
        collector.emit(prefs.userStatus)
    }
}
