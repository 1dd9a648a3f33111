/*
 * Collects purchase-state results and copies successful ones into the stored user status. Loading
 * and error results leave the stored status unchanged.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.flow.FlowCollector

internal class InAppPurchaseManagerSubscribeForUserStatusClosure1x1(private val manager: InAppPurchaseManager): FlowCollector<Result<PurchaseState>> {
    override suspend fun emit(value: Result<PurchaseState>) {
        when (value) {
            is Result.Success -> {
                val userStatus = if(value.data == PurchaseState.PURCHASED) {
                    UserStatus.PREMIUM
                } else {
                    // Every other state, including PENDING and UNKNOWN, maps to FREE, so a pending
                    // purchase does not grant premium.
                    UserStatus.FREE
                }
                manager.dataSourceManager.updateUserStatus(userStatus)
            }
            else -> {}
        }
    }
}
