/*
 * Checks under Robolectric that AnalyticsManager sends an event to both configured agents, and
 * that a purchase event with revenue reaches Singular but not Firebase. A shadow replaces
 * Firebase's logEvent and appends each call to the shared google list, which setUp clears.
 * Singular's side is read from Singular.events. Each test fires its events and then polls with
 * awaitTrue, which runs the main looper until the expected records appear or five seconds pass, so
 * delivery need not be synchronous.
 */
package com.zendavia.jedy_core_sdk.providers.analytics

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [AnalyticsManagerTest.ShadowFirebaseAnalytics::class])
class AnalyticsManagerTest {

    /** Records what reaches Firebase Analytics' logEvent, in place of handing it to the measurement service. */
    @Implements(FirebaseAnalytics::class)
    class ShadowFirebaseAnalytics {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Keeps the event name with its parameter bundle, which may be null, so tests can
            // match on both.
            google.add(name to params)
        }
    }

    companion object {
        /**
         * Synchronized so that appends from any thread and reads from the test thread do not race.
         * The list lives in the companion and outlives a test, hence the clear in setUp.
         */
        val google: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var manager: AnalyticsManager

    @Before
    fun setUp() {
        google.clear()
        FirebaseApp.initializeApp(app) // from the google-services values, as CallerId does
        // Both agents are configured, so an ordinary event is expected at Firebase and at
        // Singular.
        manager = AnalyticsManager(app, listOf(AnalyticsAgent.GOOGLE, AnalyticsAgent.SINGULAR))
    }

    /**
     * Polls for up to five seconds and idles the main looper between checks so posted work runs;
     * the final assertTrue turns a timeout into a test failure instead of a silent return.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun eventReachesEveryConfiguredAgent() {
        manager.event("offer_show_page", "product_id", "premium_weekly")

        awaitTrue { google.any { it.first == "offer_show_page" && it.second?.getString("product_id") == "premium_weekly" } }
        // Singular receives the name plus the key and value as a flat list, where Firebase
        // receives a Bundle.
        awaitTrue { Singular.events.any { it.first == "offer_show_page" && it.second == listOf("product_id", "premium_weekly") } }
    }

    @Test
    fun purchaseRevenueGoesToSingularOnly() {
        manager.event("in_app_purchase", bundleOf("sku" to "premium_weekly", "currency" to "EUR", "revenue" to 4.99))
        manager.event("marker", "k", "v")

        // Waiting for the later marker to reach Firebase gives the purchase time to have reached
        // it too, before the next line asserts that it never did.
        awaitTrue { google.any { it.first == "marker" } && Singular.events.any { it.first == "in_app_purchase" } }
        assertTrue(google.none { it.first == "in_app_purchase" })
        val revenue = Singular.events.last { it.first == "in_app_purchase" }.second
        // Revenue arrives as currency, then amount, then the remaining bundle entries as a map,
        // with currency and revenue taken out of it.
        assertEquals(listOf("EUR", 4.99, mapOf("sku" to "premium_weekly")), revenue)
    }
}
