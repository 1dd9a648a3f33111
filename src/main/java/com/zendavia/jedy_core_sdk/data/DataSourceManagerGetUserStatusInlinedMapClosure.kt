/*
 * Adapts a Preferences flow into a Flow<UserStatus> by handing collection to
 * UserStatusFlowCollector, which wraps the downstream collector.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.UserStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every stored Preferences value to its user status.
class DataSourceManagerGetUserStatusInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<UserStatus> {

    override suspend fun collect(collector: FlowCollector<UserStatus>) {
        // Each collect call starts its own upstream collection and suspends until upstream
        // completes or throws.
        upstream.collect(UserStatusFlowCollector(collector))
    }
}
