/*
 * Suspending update function that returns the given Preferences copied with userRating replaced by
 * the UserRating passed at construction.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.UserRating

internal class DataSourceManagerSetUserRatingClosure2(
    private val rating: UserRating
) : suspend (Preferences) -> Preferences {
    override suspend operator fun invoke(preferences: Preferences) =
        preferences.copy(
            userRating = rating
        )
}
