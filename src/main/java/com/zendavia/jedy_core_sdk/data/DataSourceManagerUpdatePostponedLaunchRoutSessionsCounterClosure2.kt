/*
 * Stores a counter, and invoking it as a suspend Preferences transform writes that counter into
 * the postponedLaunchRoutSessions field via prefs.copy.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences

internal class DataSourceManagerUpdatePostponedLaunchRoutSessionsCounterClosure2(
    internal val counter: Int
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(prefs: Preferences): Preferences =
        prefs.copy(
            postponedLaunchRoutSessions = counter
        )
}
