/*
 * Captures a LocalDateTime at construction, and each invoke returns prefs.copy with
 * offerPageLastLaunchTime set to it, so repeated calls write the same captured time.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences
import org.threeten.bp.LocalDateTime

internal class DataSourceManagerUpdateOfferPageLastLaunchTimeClosure2(
    internal val localDateTime: LocalDateTime
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(prefs: Preferences): Preferences =
        prefs.copy(
            offerPageLastLaunchTime = localDateTime
        )
}
