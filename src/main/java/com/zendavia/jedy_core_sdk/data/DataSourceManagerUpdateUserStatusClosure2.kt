/*
 * Captures a UserStatus at construction, and each invoke returns prefs.copy with userStatus
 * replaced by it, so every call writes the same captured status.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.UserStatus

internal class DataSourceManagerUpdateUserStatusClosure2(
    internal val userStatus: UserStatus
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(prefs: Preferences): Preferences =
        prefs.copy(
            userStatus = userStatus
        )
}
