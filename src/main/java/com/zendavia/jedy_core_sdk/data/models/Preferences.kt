/*
 * Holds app preferences as one serializable record: launch timestamps, offer-page and rate-dialog
 * counters, user status and rating, and a push token. Every field has a default, so a missing
 * field decodes to its default, and the LocalDateTime fields use LocalDateTimeSerializer.
 */
package com.zendavia.jedy_core_sdk.data.models

import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/**
 * Defaults are evaluated on each construction. So offerPageLastLaunchTime takes the current time
 * whenever it is not supplied, while the other timestamps stay null, and
 * offerOneTimeStartSessionCounter starts at 1 rather than 0.
 */
@Serializable
data class Preferences(
    @Serializable(LocalDateTimeSerializer::class)
    val appFirstLaunchTime: LocalDateTime? = null,
    @Serializable(LocalDateTimeSerializer::class)
    val offerPageLastLaunchTime: LocalDateTime = LocalDateTime.now(),
    val userStatus: UserStatus = UserStatus.FREE,
    val firstOfferLaunch: Boolean = true,
    val homeActivityLaunched: Boolean = false,
    val isNewUser: Boolean? = null,
    val offerPageLaunchCountDayOne: Int = 0,
    val offerPageLaunchCountDayTwo: Int = 0,
    val offerPageLaunchCountDayThree: Int = 0,
    val displayRateUsSessionCounter: Int = 0,
    val userRating: UserRating = UserRating.UNKNOWN,
    val offerOneTimeStartSessionCounter: Int = 1,
    @Serializable(LocalDateTimeSerializer::class)
    val offerOneTimeEndTime: LocalDateTime? = null,
    @Serializable(LocalDateTimeSerializer::class)
    val interstitialLastTimeShown: LocalDateTime? = null,
    val happyMomentSessionCounter: Int = 0,
    val rateDialogWasShown: Boolean = false,
    val postponedLaunchRoutSessions: Int = 0,
    val fcmToken: String? = null,
)
