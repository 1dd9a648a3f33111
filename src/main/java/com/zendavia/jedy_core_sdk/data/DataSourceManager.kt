/*
 * Resolves the SDK's settings and per-user state behind IDataSourceManager, as one shared instance
 * created by init and reached through INSTANCE. Tunable settings are asked of remote config first
 * and fall back to a bundled local property when fromFirebase returns null. The home activity
 * class, ad provider, analytics list and policy URLs are read only from local properties. Per-user
 * state lives in the zendaViaPreferences store: reads take its current snapshot through
 * getLocalPreferences, and writes go through updateData with a transform object per field. User
 * status and the rate-us flag are exposed as flows built over the store's data flow.
 */
package com.zendavia.jedy_core_sdk.data

import android.app.Application
import com.zendavia.jedy_core_sdk.data.models.AppLaunchRoutMode
import com.zendavia.jedy_core_sdk.data.models.DisplayRateUsMode
import com.zendavia.jedy_core_sdk.data.models.ExitDialogMode
import com.zendavia.jedy_core_sdk.data.models.HappyMomentMode
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.PropertyKey
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import com.zendavia.jedy_core_sdk.data.sources.local.JAProperties
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.data.sources.remote.RemoteConfig
import com.zendavia.jedy_core_sdk.providers.ads.AdProviderType
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.take
import org.threeten.bp.LocalDateTime

class DataSourceManager private constructor(private val application: Application) : IDataSourceManager {

    companion object {
        private const val TAG = "DataSourceManager"

        /**
         * Reading INSTANCE before init has run throws UninitializedPropertyAccessException,
         * because it is lateinit. Volatile makes the instance assigned on one thread visible to
         * readers on other threads.
         */
        @Volatile
        lateinit var INSTANCE: DataSourceManager

        /**
         * Each call builds a new manager and replaces the previous INSTANCE, so this should run
         * once, with the Application, before any reader.
         */
        fun init(application: Application) {
            INSTANCE = DataSourceManager(application)
        }
    }

    /**
     * Both sources are obtained once per manager and shared by every getter. Local properties are
     * the bundled defaults, and remote config is the overriding source.
     */
    private val localProperties = JAProperties.getInstance(application)
    private val remoteConfig = RemoteConfig.getInstance(application)

    override suspend fun getAppLaunchRoutMode(): AppLaunchRoutMode {
        val key = PropertyKey.APP_LAUNCH_ROUT_MODE
        // A null from remote config means no remote value, so the local string is parsed instead.
        // A non-numeric local value makes toInt throw NumberFormatException out of this suspend
        // call.
        val mode: Int = remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(PropertyKey.APP_LAUNCH_ROUT_MODE).toInt()

        // An integer that matches no enum key does not fail: for example, if no AppLaunchRoutMode
        // has key 99, a resolved 99 gives NONE.
        return AppLaunchRoutMode.values().find { it.key == mode } ?: AppLaunchRoutMode.NONE
    }

    override suspend fun getDisplayOfferOnResume(): Int {
        val key = PropertyKey.DISPLAY_OFFER_ON_RESUME
        return remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()
    }

    override suspend fun getSupportEmail(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.SUPPORT_EMAIL)
            ?: localProperties.getProperty(PropertyKey.SUPPORT_EMAIL)
    }

    override fun getHomeActivityClassName(): String {
        return localProperties.getProperty(PropertyKey.HOME_ACTIVITY_CLASS_NAME)
    }

    override fun getAdProviderType(): AdProviderType {
        // Matching is case-insensitive only on the stored side: the value is uppercased before
        // valueOf. A name that is not an AdProviderType constant throws IllegalArgumentException
        // to the caller.
        return AdProviderType.valueOf(
            localProperties.getProperty(PropertyKey.AD_PROVIDER).uppercase()
        )
    }

    override suspend fun getAdUnitBanner(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.AD_UNIT_BANNER)
            ?: localProperties.getProperty(PropertyKey.AD_UNIT_BANNER)
    }

    override suspend fun getAdUnitInterstitial(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.AD_UNIT_INTERSTITIAL)
            ?: localProperties.getProperty(PropertyKey.AD_UNIT_INTERSTITIAL)
    }

    /**
     * The comma-separated local list is split without trimming. An entry with a surrounding space,
     * such as the second part of "a, b", becomes " B", which valueOf rejects, so that entry is
     * dropped.
     */
    override fun getAnalyticsAgents(): List<AnalyticsAgent> {
        return localProperties
            .getProperty(PropertyKey.ANALYTICS_PROVIDERS)
            .split(",")
            .mapNotNull {
                try {
                    // Unknown names are skipped rather than thrown, so an empty or fully
                    // unrecognised property yields an empty list instead of an error.
                    return@mapNotNull AnalyticsAgent.valueOf(it.uppercase())
                } catch (ignored: IllegalArgumentException) {}

                return@mapNotNull null
            }
    }

    override suspend fun getInAppPurchaseSkuName(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.DEFAULT_SKU)
            ?: localProperties.getProperty(PropertyKey.DEFAULT_SKU)
    }

    override suspend fun getOnetimeDefaultSku(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.ONETIME_DEFAULT_SKU)
            ?: localProperties.getProperty(PropertyKey.ONETIME_DEFAULT_SKU)
    }

    override suspend fun getFullPriceSku(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.FULL_PRICE_SKU)
            ?: localProperties.getProperty(PropertyKey.FULL_PRICE_SKU)
    }

    override suspend fun getOneTimeStartSession(): Int {
        val key = PropertyKey.ONETIME_START_SESSION
        return remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()
    }

    override suspend fun getInterstitialCapping(): Int {
        val key = PropertyKey.INTERSTITIAL_CAPPING
        return remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()
    }

    override suspend fun isInterstitialReadyOnly(): Boolean {
        val key = PropertyKey.INTERSTITIAL_LAUNCH_READY_ONLY
        // The local fallback is true only for the exact lowercase text "true". "TRUE", "1" or a
        // blank value all give false.
        return remoteConfig.fromFirebase<Boolean>(key)
            ?: (localProperties.getProperty(key) == "true")
    }

    // Reads the currently stored preferences once
    internal suspend fun getLocalPreferences(): Preferences {
        // Taking one element and then calling single reads the current snapshot and returns,
        // instead of collecting the store's endless data flow. Every plain getter below reads
        // through this method, so each call is a fresh read.
        return application.zendaViaPreferences.data.take(1).single()
    }

    override suspend fun isFirstOfferLaunched(): Boolean {
        return getLocalPreferences().firstOfferLaunch
    }

    override suspend fun isShowOnResume(): Boolean {
        val key = PropertyKey.SHOW_ON_RESUME
        return remoteConfig.fromFirebase<Boolean>(key)
            ?: (localProperties.getProperty(key) == "true")
    }

    override suspend fun isAlwaysShowTryLimitedVersionButton(): Boolean {
        val key = PropertyKey.ALWAYS_SHOW_TRY_LIMITED_VERSION_BUTTON
        return remoteConfig.fromFirebase<Boolean>(key)
            ?: (localProperties.getProperty(key) == "true")
    }

    override suspend fun setFirstOfferLaunched() {
        // updateData hands the current Preferences to the transform and persists what it returns,
        // with updates on the store applied one after another.
        application.zendaViaPreferences.updateData(DataSourceManagerSetFirstOfferLaunchedClosure2())
    }

    override suspend fun isHomeActivityLaunched(): Boolean {
        return getLocalPreferences().homeActivityLaunched
    }

    override suspend fun setHomeActivityLaunched() {
        application.zendaViaPreferences.updateData(DataSourceManagerSetHomeActivityLaunchedClosure2())
    }

    override fun getUserStatus(): Flow<UserStatus> {
        // The returned flow wraps the store's data flow, so collectors receive a value for each
        // emitted Preferences rather than a one-off read.
        return DataSourceManagerGetUserStatusInlinedMapClosure(application.zendaViaPreferences.data)
    }

    override suspend fun updateUserStatus(userStatus: UserStatus) {
        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateUserStatusClosure2(userStatus)
        )
    }

    override suspend fun offerPageOnlyForNewInstallers(): Boolean {
        val key = PropertyKey.OFFER_PAGE_NEW_INSTALLERS_ONLY
        return remoteConfig.fromFirebase<Boolean>(key)
            ?: (localProperties.getProperty(key) == "true")
    }

    override suspend fun getAppFirstLaunchTime(): LocalDateTime? {
        return getLocalPreferences().appFirstLaunchTime
    }

    override suspend fun setAppFirstLaunchTime(time: LocalDateTime) {
        application.zendaViaPreferences.updateData(
            DataSourceManagerSetAppFirstLaunchTimeClosure2(time)
        )
    }

    override suspend fun getOfferPageLastLaunchTime(): LocalDateTime {
        return getLocalPreferences().offerPageLastLaunchTime
    }

    override suspend fun getOfferPageLaunchCountDayOne(): Int {
        return getLocalPreferences().offerPageLaunchCountDayOne
    }

    override suspend fun getOfferPageLaunchCountDayTwo(): Int {
        return getLocalPreferences().offerPageLaunchCountDayTwo
    }

    override suspend fun getOfferPageLaunchCountDayThree(): Int {
        return getLocalPreferences().offerPageLaunchCountDayThree
    }

    override suspend fun updateAppFirstLaunchTime(localDateTime: LocalDateTime) {
        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateAppFirstLaunchTimeClosure2(localDateTime)
        )
    }

    override suspend fun updateOfferPageLastLaunchTime(localDateTime: LocalDateTime) {
        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateOfferPageLastLaunchTimeClosure2(localDateTime)
        )
    }

    override suspend fun updateOfferPageLaunchCountDayOne(count: Int) {
        // Counter writes are ignored until the home activity has been marked launched, so counts
        // from earlier in the flow are never stored. The same guard appears on each update method
        // that checks isHomeActivityLaunched.
        if (!isHomeActivityLaunched()) return

        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateOfferPageLaunchCountDayOneClosure2(count)
        )
    }

    override suspend fun updateOfferPageLaunchCountDayTwo(count: Int) {
        if (!isHomeActivityLaunched()) return

        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateOfferPageLaunchCountDayTwoClosure2(count)
        )
    }

    override suspend fun updateOfferPageLaunchCountDayThree(count: Int) {
        if (!isHomeActivityLaunched()) return

        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateOfferPageLaunchCountDayThreeClosure2(count)
        )
    }

    override suspend fun getPrivacyPolicyUrl(): String {
        return localProperties.getProperty(PropertyKey.PRIVACY_POLICY_URL)
    }

    override suspend fun getTermsConditionsUrl(): String {
        return localProperties.getProperty(PropertyKey.TERMS_CONDITIONS_URL)
    }

    override suspend fun getDisplayRateUsSessionCounter(): Int {
        return getLocalPreferences().displayRateUsSessionCounter
    }

    override suspend fun updateDisplayRateUsSessionCounter(count: Int) {
        if (!isHomeActivityLaunched()) return

        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateDisplayRateUsSessionCounterClosure2(count)
        )
    }

    override suspend fun getDisplayRateUsMode(): DisplayRateUsMode {
        val key = PropertyKey.DISPLAY_RATEUS_MODE
        val mode: Int = remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()

        // A mode integer with no matching key falls back to IN_APP_REVIEW, not to an error.
        return DisplayRateUsMode.values().find { it.key == mode } ?: DisplayRateUsMode.IN_APP_REVIEW
    }

    override suspend fun getDisplayRateUsSessionStart(): Int {
        val key = PropertyKey.DISPLAY_RATEUS_SESSION_START
        return remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()
    }

    override suspend fun getUserRating(): UserRating {
        return getLocalPreferences().userRating
    }

    override suspend fun setUserRating(rating: UserRating) {
        application.zendaViaPreferences.updateData(
            DataSourceManagerSetUserRatingClosure2(rating)
        )
    }

    override suspend fun getOfferOneTimeStartSessionCounter(): Int {
        return getLocalPreferences().offerOneTimeStartSessionCounter
    }

    override suspend fun updateOfferOneTimeStartSessionCounter(count: Int) {
        if (!isHomeActivityLaunched()) return

        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateOfferOneTimeStartSessionCounterClosure2(count)
        )
    }

    override suspend fun getOfferOneTimeEndTime(): LocalDateTime? {
        return getLocalPreferences().offerOneTimeEndTime
    }

    override suspend fun updateOfferOneTimeEndTime(localDateTime: LocalDateTime) {
        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateOfferOneTimeEndTimeClosure2(localDateTime)
        )
    }

    override suspend fun getExitDialogAdUnit(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.EXIT_DIALOG_AD_UNIT)
            ?: localProperties.getProperty(PropertyKey.EXIT_DIALOG_AD_UNIT)
    }

    override suspend fun getExitDialogMode(): ExitDialogMode {
        val key = PropertyKey.EXIT_DIALOG_MODE
        val mode: Int = remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()

        // An unmatched mode integer resolves to BANNER.
        return ExitDialogMode.values().find { it.key == mode } ?: ExitDialogMode.BANNER
    }

    override suspend fun getInterstitialLastTimeShown(): LocalDateTime? {
        return getLocalPreferences().interstitialLastTimeShown
    }

    override suspend fun updateInterstitialLastTimeShown(localDateTime: LocalDateTime) {
        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateInterstitialLastTimeShownClosure2(localDateTime)
        )
    }

    override suspend fun getHappyMomentMode(): HappyMomentMode {
        val key = PropertyKey.HAPPY_MOMENT_MODE
        val mode: Int = remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()

        // An unmatched mode integer resolves to RATE_US_INTERSTITIAL.
        return HappyMomentMode.values().find { it.key == mode } ?: HappyMomentMode.RATE_US_INTERSTITIAL
    }

    override suspend fun getHappyMomentCapping(): Int {
        val key = PropertyKey.HAPPY_MOMENT_CAPPING
        return remoteConfig.fromFirebase<Int>(key)
            ?: localProperties.getProperty(key).toInt()
    }

    override suspend fun getHappyMomentSessionCounter(): Int {
        return getLocalPreferences().happyMomentSessionCounter
    }

    override suspend fun updateHappyMomentSessionCounter(count: Int) {
        // Unlike the other session counters, this one is written without the
        // isHomeActivityLaunched check.
        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdateHappyMomentSessionCounterClosure2(count)
        )
    }

    override suspend fun getOfferPageLayoutId(): String {
        val key = PropertyKey.OFFER_PAGE_LAYOUT_ID
        return remoteConfig.fromFirebase<String>(key)
            ?: localProperties.getProperty(key)
    }

    override suspend fun getOneTimeLayoutId(): String {
        val key = PropertyKey.ONE_TIME_LAYOUT_ID
        return remoteConfig.fromFirebase<String>(key)
            ?: localProperties.getProperty(key)
    }

    override fun wasRateUsDialogShown(): Flow<Boolean> {
        // As with getUserStatus, this is a flow over the store's data, so collectors see a value
        // per emitted Preferences rather than a single read.
        return DataSourceManagerWasRateUsDialogShownInlinedMapClosure(application.zendaViaPreferences.data)
    }

    override suspend fun setRateUsDialogShown() {
        application.zendaViaPreferences.updateData(DataSourceManagerSetRateUsDialogShownClosure2())
    }

    override suspend fun isSplashProgressBarDisabled(): Boolean {
        val key = PropertyKey.SPLASH_PROGRESS_BAR_DISABLED

        // runCatching covers only the local lookup. Any exception from getProperty yields false,
        // while a failure inside fromFirebase still propagates.
        return remoteConfig.fromFirebase<Boolean>(key)
            ?: kotlin.runCatching {
                localProperties.getProperty(key) == "true"
            }.getOrDefault(false)
    }

    override suspend fun getNativeAdUnit(): String {
        return remoteConfig.fromFirebase<String>(PropertyKey.AD_UNIT_NATIVE)
            ?: localProperties.getProperty(PropertyKey.AD_UNIT_NATIVE)
    }

    override suspend fun updatePostponedLaunchRoutSessionsCounter() {
        // The new value is computed from a separate snapshot read before updateData runs: a stored
        // 2 is written back as 3.
        val sessions = getLocalPreferences().postponedLaunchRoutSessions + 1;
        application.zendaViaPreferences.updateData(
            DataSourceManagerUpdatePostponedLaunchRoutSessionsCounterClosure2(sessions)
        )
    }

    override suspend fun postponedLaunchRoutSessionsCounter(): Int {
        return getLocalPreferences().postponedLaunchRoutSessions
    }

    override suspend fun getPostponeLaunchRoutSessionsValue(): Int {
        // Here runCatching wraps both the remote lookup and the local parse. A throwing remote
        // call or a non-numeric local value both resolve to 0.
        return kotlin.runCatching {
            val key = PropertyKey.POSTPONE_LAUNCH_ROUT_SESSIONS
            remoteConfig.fromFirebase<Int>(key)
                ?: localProperties.getProperty(key).toInt()
        }.getOrDefault(0)
    }
}
