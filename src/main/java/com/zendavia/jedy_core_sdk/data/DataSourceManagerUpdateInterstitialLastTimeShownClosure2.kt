/*
 * Suspending update function that copies the given Preferences with interstitialLastTimeShown set
 * to the LocalDateTime captured at construction, replacing any earlier stored time.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences

import org.threeten.bp.LocalDateTime

internal class DataSourceManagerUpdateInterstitialLastTimeShownClosure2(
    private val localDateTime: LocalDateTime
) : suspend (Preferences) -> Preferences {
    override suspend operator fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(
            interstitialLastTimeShown = localDateTime
        )
    }
}
