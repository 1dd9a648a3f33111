/*
 * Checks the Router's show and navigation rules against the real DataSourceManager, with
 * preferences reset to defaults before every test. setUp flags the home activity as launched so
 * the session counters accept writes, and starts a fresh InAppPurchaseManager that tearDown clears
 * again. The offer tests first wait for billing to fail, then overwrite the purchase flows with a
 * not-purchased answer. Routers built on a delegate share data's storage, so values written
 * through data are what they read.
 */
package com.zendavia.jedy_core_sdk

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.IDataSourceManager
import com.zendavia.jedy_core_sdk.data.models.AppLaunchRoutMode
import com.zendavia.jedy_core_sdk.data.models.HappyMomentMode
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

// The router's rules on the real DataSourceManager (DataStore + jedy_apps_sdk.properties: DISPLAY_OFFER_ON_RESUME=2,
// ONETIME_START_SESSION=3, DISPLAY_RATEUS_SESSION_START=3); a key under test is overridden by delegation.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var data: DataSourceManager

    @Before
    fun setUp() = runBlocking {
        AndroidThreeTen.init(app)
        DataSourceManager.init(app)
        data = DataSourceManager.INSTANCE
        app.zendaViaPreferences.updateData { Preferences() }
        data.setHomeActivityLaunched()
        // Nulling INSTANCE here and in tearDown keeps purchase state from one test out of the
        // next.
        InAppPurchaseManager.INSTANCE = null
        InAppPurchaseManager.init(app)
    }

    @After
    fun tearDown() {
        InAppPurchaseManager.INSTANCE = null
    }

    // No store answers here (billing setup fails: Error); the offer rules need one that says "not purchased"
    private fun storeAnswersNotPurchased() {
        val manager = InAppPurchaseManager.INSTANCE!!
        var waits = 0
        // Up to 500 rounds of main-looper idling plus a 10 ms sleep bound the wait at about 5 s;
        // the assertion then catches a timeout.
        while (manager.purchaseStatus.value !is Result.Error && waits++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(manager.purchaseStatus.value is Result.Error)
        // The injected values go in after the error has arrived, so the offer rules see a
        // not-purchased store with no product details loaded.
        manager._purchaseStatus.value = Result.Success(PurchaseState.NOT_PURCHASED)
        manager._skuDetails.value = Result.Loading
        manager._skuOneTimeDetails.value = Result.Loading
    }

    private fun now() = LocalDateTime.now()

    @Test
    fun offerPageFollowsTheDaysSinceFirstLaunch() = runBlocking {
        storeAnswersNotPurchased()
        val router = Router(app, data)
        data.setAppFirstLaunchTime(now())
        assertEquals(listOf(true, true, false), List(3) { router.shouldShowOfferPage(app) })   // day 0: 2 times
        // Each first-launch time sits one minute past a whole number of days, so the moment falls
        // plainly inside that day.
        data.setAppFirstLaunchTime(now().minusDays(1).minusMinutes(1))
        assertEquals(listOf(true, true, false), List(3) { router.shouldShowOfferPage(app) })   // day 1: 2 times
        data.setAppFirstLaunchTime(now().minusDays(2).minusMinutes(1))
        assertEquals(listOf(true, false), List(2) { router.shouldShowOfferPage(app) })         // day 2: once
        data.setAppFirstLaunchTime(now().minusDays(9))
        assertFalse(router.shouldShowOfferPage(app))                      // day 3+: 3 days after the last one
        data.updateOfferPageLastLaunchTime(now().minusDays(3).minusMinutes(1))
        // Moving the last show just over 3 days back allows one show, and the immediate second
        // call is refused.
        assertEquals(listOf(true, false), List(2) { router.shouldShowOfferPage(app) })
    }

    @Test
    fun oneTimeOfferShowsFromItsSessionWithinItsWindow() = runBlocking {
        storeAnswersNotPurchased()
        val router = Router(app, data)
        data.setAppFirstLaunchTime(now())
        // With the one-time start session at 3, a counter of 2 is one short and 3 reaches it.
        data.updateOfferOneTimeStartSessionCounter(2)
        assertFalse(router.shouldShowOfferOnetimePage())
        data.updateOfferOneTimeStartSessionCounter(3)
        assertTrue(router.shouldShowOfferOnetimePage())                   // the first show opens a 24 h window
        // MINUTES.between truncates to whole minutes, so 1439 covers the seconds that pass between
        // the show and this check.
        assertTrue(ChronoUnit.MINUTES.between(now(), data.getOfferOneTimeEndTime()) in 1439L..1440L)
        assertTrue(router.shouldShowOfferOnetimePage())
        data.updateOfferPageLaunchCountDayOne(0)
        data.updateOfferOneTimeEndTime(now().plusMinutes(50))
        assertFalse(router.shouldShowOfferOnetimePage())                  // less than an hour left
        data.updateOfferOneTimeEndTime(now().plusHours(5))
        // Five hours left would satisfy the hour rule, so this refusal comes from the day-2 first
        // launch alone.
        data.setAppFirstLaunchTime(now().minusDays(2).minusMinutes(1))
        assertFalse(router.shouldShowOfferOnetimePage())                  // never from day 2
    }

    @Test
    fun interstitialCappingDecidesWhetherAnInterstitialMayShow() = runBlocking {
        // Each call builds a fresh Router whose capping is value, while all other reads and writes
        // go to data, so the last-shown time is shared.
        fun capping(value: Int) = Router(app, object : IDataSourceManager by data {
            override suspend fun getInterstitialCapping() = value
        })
        data.updateInterstitialLastTimeShown(now())
        // Right after a show, -1 refuses even with ignoreCapping, while 0 allows.
        assertFalse(capping(-1).isInterstitialAllowed(ignoreCapping = true))
        assertTrue(capping(0).isInterstitialAllowed())
        assertFalse(capping(1).isInterstitialAllowed())                   // 1: a minute
        assertTrue(capping(1).isInterstitialAllowed(ignoreCapping = true))
        // 61 s back passes a capping of 1 (60 s) yet fails 90; 91 s back passes 90.
        data.updateInterstitialLastTimeShown(now().minusSeconds(61))
        assertTrue(capping(1).isInterstitialAllowed())
        assertFalse(capping(90).isInterstitialAllowed())                  // n: seconds
        data.updateInterstitialLastTimeShown(now().minusSeconds(91))
        val router = capping(90)
        assertTrue(router.isInterstitialAllowed())
        // ignoreNextAppStart makes only the next check refuse. The one after is allowed again,
        // since the 91 s gap still holds.
        router.ignoreNextAppStart()
        assertEquals(listOf(false, true), List(2) { router.isInterstitialAllowed() })
    }

    @Test
    fun rateUsIsDueFromItsSessionAndItsCounterResetsWhenShown() = runBlocking {
        val router = Router(app, data)
        // The values 2 and 3 pin the boundary at the rate-us start session of 3.
        data.updateDisplayRateUsSessionCounter(2)
        assertFalse(router.shouldShowRateUs())
        data.updateDisplayRateUsSessionCounter(3)
        assertTrue(router.shouldShowRateUs())
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // After the closure runs on this coroutine scope, the counter is expected back at 0.
        RouterShowRateUsLaterOnHomeActivityClosure1x1x1(router, home).invoke(this)
        assertEquals(0, data.getDisplayRateUsSessionCounter())
        data.updateDisplayRateUsSessionCounter(5)
        // A counter of 5 is past the start session, so the refusal comes from the negative rating
        // alone.
        data.setUserRating(UserRating.NEGATIVE)
        assertFalse(router.shouldShowRateUs())
    }

    @Test
    fun happyMomentShowsWhenItsCappingWasLoweredBelowTheSessionCounter() = runBlocking {
        data.updateHappyMomentSessionCounter(5)                           // the capping is 3
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var skipped = false
        Router(app, data).showHappyMoment(home, HappyMomentMode.RATE_US) { skipped = true }
        var waits = 0
        // The reset is polled with the main looper idled, for at most about 5 s.
        while (data.getHappyMomentSessionCounter() == 5 && waits++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A counter of 0 means the happy moment ran and reset it; skipped still false means the
        // skip callback never fired.
        assertEquals(0, data.getHappyMomentSessionCounter())
        assertFalse(skipped)
    }

    @Test
    fun launchRouteIsPostponedForTheConfiguredSessions() = runBlocking {
        // Only these two getters are overridden; the counters are still stored in data, so they
        // can be read back from it.
        val router = Router(app, object : IDataSourceManager by data {
            override suspend fun getPostponeLaunchRoutSessionsValue() = 2
            override suspend fun getAppLaunchRoutMode() = AppLaunchRoutMode.NONE
        })
        val splash = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        router.setNavigation(splash, purchased = false, fromSplashActivity = false)
        assertEquals(0, data.postponedLaunchRoutSessionsCounter())        // only launches from the splash count
        repeat(2) { router.setNavigation(splash, purchased = false, fromSplashActivity = true) }
        assertEquals(2, data.postponedLaunchRoutSessionsCounter())
        assertEquals(0, data.getDisplayRateUsSessionCounter())            // a postponed launch counts no session
        // The third splash launch goes past the 2 postponed sessions, so the postpone counter
        // stays at 2 and the rate-us session counter rises to 1.
        router.setNavigation(splash, purchased = false, fromSplashActivity = true)
        assertEquals(2, data.postponedLaunchRoutSessionsCounter())
        assertEquals(1, data.getDisplayRateUsSessionCounter())
    }
}
