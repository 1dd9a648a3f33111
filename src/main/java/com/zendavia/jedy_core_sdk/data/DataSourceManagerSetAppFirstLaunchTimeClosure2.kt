/*
 * Suspending update function that sets appFirstLaunchTime in a Preferences value to the time
 * captured at construction.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences

import org.threeten.bp.LocalDateTime

internal class DataSourceManagerSetAppFirstLaunchTimeClosure2(
    private val time: LocalDateTime
) : suspend (Preferences) -> Preferences {
    override suspend operator fun invoke(preferences: Preferences) =
        preferences.copy(appFirstLaunchTime = time)
}
