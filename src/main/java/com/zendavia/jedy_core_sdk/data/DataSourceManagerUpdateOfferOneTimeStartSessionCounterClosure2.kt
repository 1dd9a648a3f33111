/*
 * Holds a fixed count, and invoking it as a suspend Preferences transform returns prefs.copy with
 * offerOneTimeStartSessionCounter set to that count, not incremented.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences

internal class DataSourceManagerUpdateOfferOneTimeStartSessionCounterClosure2(
    internal val count: Int,
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(prefs: Preferences): Preferences =
        prefs.copy(
            offerOneTimeStartSessionCounter = count,
        )
}
