/*
 * Checks DataSourceManager's storage and typed settings against DataStore and the bundled
 * properties, with preferences reset to defaults before init in each test. The tests cover
 * timestamps written and read back, and session counters that ignore writes until the home
 * activity is flagged as launched. They also cover flags and enums, every typed local setting, and
 * remote config values overriding local ones. Remote config defaults set by one test are cleared
 * in tearDown, so later tests read local values again.
 */
package com.zendavia.jedy_core_sdk.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.threetenabp.AndroidThreeTen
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
import com.zendavia.jedy_core_sdk.providers.ads.AdProviderType
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsAgent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataSourceManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dsm: DataSourceManager

    @Before
    fun setUp() = runBlocking {
        AndroidThreeTen.init(app)
        // The reset comes before init, so the manager starts from empty preferences, which the
        // null checks in datesAreStoredAndReadBack rely on.
        app.zendaViaPreferences.updateData { Preferences() }
        DataSourceManager.init(app)
        dsm = DataSourceManager.INSTANCE
    }

    @After
    fun tearDown() {
        // setDefaultsAsync with an empty map replaces the defaults the remote-config test
        // installs, so their values do not leak into other tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun datesAreStoredAndReadBack() = runBlocking {
        assertNull(dsm.getAppFirstLaunchTime())
        assertNull(dsm.getOfferOneTimeEndTime())
        assertNull(dsm.getInterstitialLastTimeShown())
        // A fixed timestamp with seconds makes the round trips exact. Each setter gets a distinct
        // offset, so a mixed-up key would show.
        val t = LocalDateTime.of(2024, 3, 1, 10, 30, 15)

        dsm.setAppFirstLaunchTime(t)
        assertEquals(t, dsm.getAppFirstLaunchTime())
        // updateAppFirstLaunchTime replaces a value already set by setAppFirstLaunchTime, as the
        // read-back of t plus one day shows.
        dsm.updateAppFirstLaunchTime(t.plusDays(1))
        assertEquals(t.plusDays(1), dsm.getAppFirstLaunchTime())
        dsm.updateOfferPageLastLaunchTime(t.plusHours(2))
        assertEquals(t.plusHours(2), dsm.getOfferPageLastLaunchTime())
        dsm.updateOfferOneTimeEndTime(t.plusHours(24))
        assertEquals(t.plusHours(24), dsm.getOfferOneTimeEndTime())
        dsm.updateInterstitialLastTimeShown(t.plusMinutes(5))
        assertEquals(t.plusMinutes(5), dsm.getInterstitialLastTimeShown())
    }

    @Test
    fun sessionCountersCountOnlyOnceTheHomeActivityWasLaunched() = runBlocking {
        // Before the home flag, the day-one and rate-us counters stay at 0 and the one-time start
        // counter reads 1, not 4, so none of the writes of 4 are stored as given.
        dsm.updateOfferPageLaunchCountDayOne(4)
        dsm.updateDisplayRateUsSessionCounter(4)
        dsm.updateOfferOneTimeStartSessionCounter(4)
        assertEquals(0, dsm.getOfferPageLaunchCountDayOne())
        assertEquals(0, dsm.getDisplayRateUsSessionCounter())
        assertEquals(1, dsm.getOfferOneTimeStartSessionCounter())

        dsm.setHomeActivityLaunched()
        assertTrue(dsm.isHomeActivityLaunched())
        dsm.updateOfferPageLaunchCountDayOne(1)
        dsm.updateOfferPageLaunchCountDayTwo(2)
        dsm.updateOfferPageLaunchCountDayThree(3)
        dsm.updateDisplayRateUsSessionCounter(4)
        dsm.updateOfferOneTimeStartSessionCounter(5)
        dsm.updateHappyMomentSessionCounter(6)
        // Two calls with no argument give 2: this counter increments rather than taking a value.
        dsm.updatePostponedLaunchRoutSessionsCounter()
        dsm.updatePostponedLaunchRoutSessionsCounter()

        assertEquals(1, dsm.getOfferPageLaunchCountDayOne())
        assertEquals(2, dsm.getOfferPageLaunchCountDayTwo())
        assertEquals(3, dsm.getOfferPageLaunchCountDayThree())
        assertEquals(4, dsm.getDisplayRateUsSessionCounter())
        assertEquals(5, dsm.getOfferOneTimeStartSessionCounter())
        assertEquals(6, dsm.getHappyMomentSessionCounter())
        assertEquals(2, dsm.postponedLaunchRoutSessionsCounter())
    }

    @Test
    fun flagsRatingAndUserStatusAreStoredAndReadBack() = runBlocking {
        // isFirstOfferLaunched starts true and flips to false once setFirstOfferLaunched is
        // called.
        assertTrue(dsm.isFirstOfferLaunched())
        // wasRateUsDialogShown and getUserStatus return flows, so first() reads their current
        // value.
        assertFalse(dsm.wasRateUsDialogShown().first())
        assertEquals(UserRating.UNKNOWN, dsm.getUserRating())
        assertEquals(UserStatus.FREE, dsm.getUserStatus().first())

        dsm.setFirstOfferLaunched()
        dsm.setRateUsDialogShown()
        dsm.setUserRating(UserRating.NEGATIVE)
        dsm.updateUserStatus(UserStatus.PREMIUM)

        assertFalse(dsm.isFirstOfferLaunched())
        assertTrue(dsm.wasRateUsDialogShown().first())
        assertEquals(UserRating.NEGATIVE, dsm.getUserRating())
        assertEquals(UserStatus.PREMIUM, dsm.getUserStatus().first())
    }

    @Test
    fun localPropertiesGiveEveryTypedSetting() = runBlocking {
        // Each PropertyKey is read through JAProperties, so every key is exercised, even those no
        // typed getter below covers.
        PropertyKey.values().forEach { JAProperties.getInstance(app).getProperty(it) }
        assertEquals(AppLaunchRoutMode.OFFER_INTERSTITIAL, dsm.getAppLaunchRoutMode())
        assertEquals(DisplayRateUsMode.RATE_US_FILTER, dsm.getDisplayRateUsMode())
        assertEquals(ExitDialogMode.BANNER, dsm.getExitDialogMode())
        assertEquals(HappyMomentMode.RATE_US_INTERSTITIAL, dsm.getHappyMomentMode())
        assertEquals(30, dsm.getInterstitialCapping())
        // One list compares five integer settings at once: offer on resume 2, one-time start 3,
        // rate-us start 3, happy-moment capping 3 and postpone 0.
        assertEquals(listOf(dsm.getDisplayOfferOnResume(), dsm.getOneTimeStartSession(), dsm.getDisplayRateUsSessionStart(),
            dsm.getHappyMomentCapping(), dsm.getPostponeLaunchRoutSessionsValue()), listOf(2, 3, 3, 3, 0))
        assertTrue(dsm.isInterstitialReadyOnly())
        assertTrue(dsm.isShowOnResume())
        assertFalse(dsm.isSplashProgressBarDisabled())
        assertFalse(dsm.offerPageOnlyForNewInstallers())
        assertEquals("MainActivity", dsm.getHomeActivityClassName())
        assertEquals(AdProviderType.ADMOB, dsm.getAdProviderType())
        assertEquals(listOf(AnalyticsAgent.GOOGLE, AnalyticsAgent.SINGULAR), dsm.getAnalyticsAgents())
        assertEquals("premium_weekly", dsm.getInAppPurchaseSkuName())
        assertEquals("premium_onetime", dsm.getOnetimeDefaultSku())
        assertEquals("", dsm.getOfferPageLayoutId())
        assertTrue(dsm.getPrivacyPolicyUrl().startsWith("https://"))
    }

    @Test
    fun remoteConfigValueWinsOverTheLocalOne() = runBlocking {
        // Defaults are installed without any fetch, so the values read below show that a remote
        // value present for a key is used over the local property.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("INTERSTITIAL_CAPPING" to 0, "SHOW_ON_RESUME" to false, "DEFAULT_SKU" to "premium_monthly",
                "APP_LAUNCH_ROUT_MODE" to AppLaunchRoutMode.INTERSTITIAL_ONLY.key)
        )

        assertEquals(0, dsm.getInterstitialCapping())
        assertFalse(dsm.isShowOnResume())
        assertEquals("premium_monthly", dsm.getInAppPurchaseSkuName())
        assertEquals(AppLaunchRoutMode.INTERSTITIAL_ONLY, dsm.getAppLaunchRoutMode())
        assertEquals(3, dsm.getOneTimeStartSession()) // no remote value: local
    }
}
