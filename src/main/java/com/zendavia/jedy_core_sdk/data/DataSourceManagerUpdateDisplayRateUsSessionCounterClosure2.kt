/*
 * Suspending update function that copies the given Preferences with displayRateUsSessionCounter
 * set to the captured count, as an absolute value rather than an increment.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences

internal class DataSourceManagerUpdateDisplayRateUsSessionCounterClosure2(
    private val count: Int
) : suspend (Preferences) -> Preferences {
    override suspend operator fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(
            displayRateUsSessionCounter = count
        )
    }
}
