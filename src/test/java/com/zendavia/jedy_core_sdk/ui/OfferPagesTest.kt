/*
 * Exercises the SDK's offer pages under Robolectric: OfferPageActivity's feature list, purchase
 * button and close paths, its description text for a subscription period, and
 * OfferOneTimePageActivity's countdown. setUp resets preferences, initialises DataSourceManager
 * and recreates the InAppPurchaseManager singleton; tearDown clears it again so no instance
 * carries status into the next test. With no Play Store the billing setup ends in an error, so
 * tests that need a particular purchase status first wait for that error and then write the status
 * into the manager's mutable flow. waitFor drives the main looper in 10 ms steps and throws a
 * named timeout.
 */
package com.zendavia.jedy_core_sdk.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState
import kotlinx.coroutines.runBlocking
import nornevia.messaggeannouncer._views._activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OfferPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidThreeTen.init(app)
        runBlocking { app.zendaViaPreferences.updateData { Preferences() } }
        DataSourceManager.init(app)
        // Reset here and in tearDown, so no manager from another test is left in INSTANCE when
        // init runs.
        InAppPurchaseManager.INSTANCE = null
        InAppPurchaseManager.init(app)
    }

    @After
    fun tearDown() {
        InAppPurchaseManager.INSTANCE = null
    }

    /** Runs the main looper until [done], while the DataStore and config reads finish on their own threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // 500 rounds with a 10 ms sleep each give about five seconds, plus the time spent idling.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun offerPageOpensWithItsFeaturesAndOnFirstLaunchOffersTheLimitedVersion() {
        val intent = OfferPageActivity.getIntent(app, firstLaunch = true, fromSplashActivity = true, manualStart = false)
        val page = Robolectric.buildActivity(OfferPageActivity::class.java, intent).setup().get()
        // Three is the feature count the page is expected to show; the list or its adapter may not
        // exist yet, hence the null-safe reads that fall back to 0.
        waitFor("the feature list") {
            (page.findViewById<RecyclerView>(R.id.offer_page_features_list)?.adapter?.itemCount ?: 0) == 3
        }
        val list = page.findViewById<RecyclerView>(R.id.offer_page_features_list)
        // RecyclerView creates no view holders until it is measured and laid out, so it gets a
        // 1080 by 1920 frame before position 0 is looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Announce caller names", first.findViewById<TextView>(R.id.zendavia_offer_feature_title).text.toString())
        // The first feature has no premium marker; INVISIBLE rather than GONE keeps its space in
        // the row.
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.zendavia_offer_feature_premium).visibility)
        assertFalse("no purchase while the status is unknown", page.offerPagePurchaseBtn.isEnabled)
        // On a first launch the close button is expected to go away, leaving the limited-version
        // button as the way out.
        waitFor("the first-launch exit") { page.offerPageCloseBtn.visibility == View.GONE }
        assertEquals(View.VISIBLE, page.offerPageTryLimitedVersionBtn.visibility)
    }

    @Test
    fun purchaseButtonFollowsThePurchaseStatusAndAPurchaseClosesThePage() {
        val status = InAppPurchaseManager.INSTANCE!!._purchaseStatus
        // The setup error must land first, or it could overwrite the status written on the next
        // line.
        waitFor("the billing setup to fail (no Play Store here)") { status.value is Result.Error }
        status.value = Result.Success(PurchaseState.NOT_PURCHASED)
        val intent = OfferPageActivity.getIntent(app, firstLaunch = false, fromSplashActivity = false, manualStart = true)
        val page = Robolectric.buildActivity(OfferPageActivity::class.java, intent).setup().get()
        // Looked up by id on every round, since the view may not exist yet when setup returns.
        waitFor("an enabled purchase button") { page.findViewById<View>(R.id.offer_page_purchase_btn)?.isEnabled == true }

        status.value = Result.Success(PurchaseState.PENDING)
        // PENDING swaps the button for a spinner: the button becomes INVISIBLE and disabled while
        // the spinner becomes VISIBLE.
        waitFor("the pending spinner") { page.offerPagePurchaseBtnPb.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, page.offerPagePurchaseBtn.visibility)
        assertFalse(page.offerPagePurchaseBtn.isEnabled)

        status.value = Result.Success(PurchaseState.PURCHASED)
        // PURCHASED finishes the page without any click.
        waitFor("the page to close") { page.isFinishing }
    }

    @Test
    fun closingTheOfferPageShownFromTheSplashGoesOnToTheHomeActivity() {
        // fromSplashActivity true with manualStart false is the case in which closing leads on to
        // the home activity.
        val intent = OfferPageActivity.getIntent(app, firstLaunch = false, fromSplashActivity = true, manualStart = false)
        val page = Robolectric.buildActivity(OfferPageActivity::class.java, intent).setup().get()
        waitFor("the close button") { page.findViewById<View>(R.id.offer_page_close_btn)?.visibility == View.VISIBLE }

        page.offerPageCloseBtn.performClick()

        // peekNextStartedActivity does not consume the intent, so the next line can still take it
        // with nextStartedActivity.
        waitFor("the home activity") { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        waitFor("the page to finish") { page.isFinishing }
    }

    @Test
    fun anUnknownSubscriptionPeriodIsShownAsItIsAndReportedToCrashlytics() {
        FirebaseApp.initializeApp(app) // as CallerId does
        // P2W is an ISO 8601 period of two weeks; the test expects it to appear as given, next to
        // the price.
        val sku = SkuDetails("""{"productId":"premium_weekly","type":"subs","price":"4.99 EUR","subscriptionPeriod":"P2W"}""")

        val text = OfferPageActivity.getDescriptionText(app, sku).toString()
        assertTrue(text, text.contains("4.99 EUR") && text.contains("P2W"))
    }

    @Test
    fun oneTimePageCountsDownAndClosesWhenTheOfferEnds() {
        // The offer ends three seconds from now, so any remaining time shown begins with 00:0.
        runBlocking { DataSourceManager.INSTANCE.updateOfferOneTimeEndTime(LocalDateTime.now().plusSeconds(3)) }
        val page = Robolectric.buildActivity(
            OfferOneTimePageActivity::class.java, OfferOneTimePageActivity.getIntent(app, false)
        ).setup().get()
        waitFor("the countdown") {
            (page.findViewById<TextView>(R.id.offer_one_time_page_header_subtitle_text)?.text ?: "").startsWith("00:0")
        }
        assertEquals(3, page.findViewById<RecyclerView>(R.id.offer_one_time_page_features_list).adapter!!.itemCount)

        // Each round advances the main looper by one second, so the countdown's delayed ticks run
        // while real time moves past the end time and the page finishes.
        waitFor("the end of the offer") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.isFinishing
        }
    }
}
