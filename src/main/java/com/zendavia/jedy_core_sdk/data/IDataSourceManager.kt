/*
 * Declares the contract through which the SDK reads its configuration and keeps per-install state
 * such as launch times, session counters, user status and rating. Almost every member suspends, so
 * callers need a coroutine. The exceptions are getHomeActivityClassName, getAdProviderType and
 * getAnalyticsAgents, which are plain calls, and getUserStatus and wasRateUsDialogShown, which
 * return Flows. Stored values come in get/update or is/set pairs, so a counter is advanced by
 * reading it, changing it and writing the new count back.
 */
package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.AppLaunchRoutMode
import com.zendavia.jedy_core_sdk.data.models.DisplayRateUsMode
import com.zendavia.jedy_core_sdk.data.models.ExitDialogMode
import com.zendavia.jedy_core_sdk.data.models.HappyMomentMode
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import com.zendavia.jedy_core_sdk.providers.ads.AdProviderType
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsAgent
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime

/**
 * Implementations decide where each value comes from; nothing here fixes the storage or its
 * defaults.
 */
interface IDataSourceManager {
    suspend fun getAppLaunchRoutMode(): AppLaunchRoutMode
    suspend fun getDisplayOfferOnResume(): Int
    suspend fun getSupportEmail(): String
    fun getHomeActivityClassName(): String
    fun getAdProviderType(): AdProviderType
    suspend fun getAdUnitBanner(): String
    suspend fun getAdUnitInterstitial(): String
    fun getAnalyticsAgents(): List<AnalyticsAgent>
    suspend fun getInAppPurchaseSkuName(): String
    suspend fun getOnetimeDefaultSku(): String
    suspend fun getFullPriceSku(): String
    suspend fun getOneTimeStartSession(): Int
    suspend fun getInterstitialCapping(): Int
    suspend fun isInterstitialReadyOnly(): Boolean
    suspend fun isFirstOfferLaunched(): Boolean
    suspend fun isShowOnResume(): Boolean
    suspend fun isAlwaysShowTryLimitedVersionButton(): Boolean
    suspend fun setFirstOfferLaunched()
    suspend fun isHomeActivityLaunched(): Boolean
    suspend fun setHomeActivityLaunched()
    /**
     * Returned as a Flow, so a collector can keep receiving status values instead of reading once.
     */
    fun getUserStatus(): Flow<UserStatus>
    suspend fun updateUserStatus(userStatus: UserStatus)
    suspend fun offerPageOnlyForNewInstallers(): Boolean
    /**
     * Nullable, so callers need a path for when no first launch time is available, unlike
     * getOfferPageLastLaunchTime, which always returns a value.
     */
    suspend fun getAppFirstLaunchTime(): LocalDateTime?
    suspend fun setAppFirstLaunchTime(time: LocalDateTime)
    suspend fun getOfferPageLastLaunchTime(): LocalDateTime
    /**
     * The three day counters are separate values, each with its own update method that takes the
     * new count rather than an increment.
     */
    suspend fun getOfferPageLaunchCountDayOne(): Int
    suspend fun getOfferPageLaunchCountDayTwo(): Int
    suspend fun getOfferPageLaunchCountDayThree(): Int
    suspend fun updateAppFirstLaunchTime(localDateTime: LocalDateTime)
    suspend fun updateOfferPageLastLaunchTime(localDateTime: LocalDateTime)
    suspend fun updateOfferPageLaunchCountDayOne(count: Int)
    suspend fun updateOfferPageLaunchCountDayTwo(count: Int)
    suspend fun updateOfferPageLaunchCountDayThree(count: Int)
    suspend fun getPrivacyPolicyUrl(): String
    suspend fun getTermsConditionsUrl(): String
    suspend fun getDisplayRateUsSessionCounter(): Int
    suspend fun updateDisplayRateUsSessionCounter(count: Int)
    suspend fun getDisplayRateUsMode(): DisplayRateUsMode
    suspend fun getDisplayRateUsSessionStart(): Int
    suspend fun getUserRating(): UserRating
    suspend fun setUserRating(rating: UserRating)
    suspend fun getOfferOneTimeStartSessionCounter(): Int
    suspend fun updateOfferOneTimeStartSessionCounter(count: Int)
    /**
     * Nullable like getAppFirstLaunchTime; updateOfferOneTimeEndTime only takes a non-null time,
     * so this interface offers no way to clear the value.
     */
    suspend fun getOfferOneTimeEndTime(): LocalDateTime?
    suspend fun updateOfferOneTimeEndTime(localDateTime: LocalDateTime)
    suspend fun getExitDialogAdUnit(): String
    suspend fun getExitDialogMode(): ExitDialogMode
    suspend fun getInterstitialLastTimeShown(): LocalDateTime?
    suspend fun updateInterstitialLastTimeShown(localDateTime: LocalDateTime)
    suspend fun getHappyMomentMode(): HappyMomentMode
    suspend fun getHappyMomentCapping(): Int
    suspend fun getHappyMomentSessionCounter(): Int
    suspend fun updateHappyMomentSessionCounter(count: Int)
    suspend fun getOfferPageLayoutId(): String
    suspend fun getOneTimeLayoutId(): String
    fun wasRateUsDialogShown(): Flow<Boolean>
    suspend fun setRateUsDialogShown()
    suspend fun isSplashProgressBarDisabled(): Boolean
    suspend fun getNativeAdUnit(): String
    /**
     * Takes no count, unlike the other session counters, so the implementation decides how far the
     * counter moves on each call.
     */
    suspend fun updatePostponedLaunchRoutSessionsCounter()
    suspend fun postponedLaunchRoutSessionsCounter(): Int
    suspend fun getPostponeLaunchRoutSessionsValue(): Int
}
