/*
 * Tests how InAppPurchaseManager turns Play Billing callbacks into its published status flows and
 * into the stored user status. setUp resets the preferences DataStore, initialises
 * DataSourceManager and then the manager singleton, and waits for the failed billing connection to
 * settle. The tests later read the user status back through DataSourceManager. Each test seeds the
 * manager's internal mutable flows directly and calls onBillingSetupFinished or onPurchasesUpdated
 * as Play would, then polls with awaitTrue until the public flows or the stored status change.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InAppPurchaseManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var manager: InAppPurchaseManager

    @Before
    fun setUp() {
        AndroidThreeTen.init(app)
        // Clears stored preferences so that a status left by an earlier test cannot show up in
        // userStatus().
        runBlocking { app.zendaViaPreferences.updateData { Preferences() } }
        DataSourceManager.init(app)
        InAppPurchaseManager.init(app)
        // init sets INSTANCE; the !! fails setUp at once if it did not.
        manager = InAppPurchaseManager.INSTANCE!!
        // with no Play Store the billing connection fails at once: wait until the status has settled
        awaitTrue { InAppPurchaseManager.purchaseStatus.value.let { it.succeeded || it.failed } }
    }

    // Runs the main looper until the condition holds (the manager works on background dispatchers)
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Blocks for the first emission of the user status flow, which is its currently stored value.
     */
    private fun userStatus() = runBlocking { DataSourceManager.INSTANCE.getUserStatus().first() }

    /**
     * Builds a Purchase from JSON in the form Play sends it; only purchaseState and acknowledged
     * vary between calls, and every other field stays fixed.
     */
    private fun purchase(state: Int, acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.1","packageName":"nornevia.messaggeannouncer","productId":"premium_weekly","purchaseTime":1,""" +
            """"purchaseState":$state,"purchaseToken":"token-1","acknowledged":$acknowledged}""",
        "signature"
    )

    // The status a purchase update from Play gives (the update is handled only once a status was loaded)
    private fun statusAfterUpdate(purchase: Purchase): Result<PurchaseState> {
        // Seeding a known Success value gives awaitTrue something to compare against: the wait
        // ends as soon as the status differs from it.
        val loaded = Result.Success(PurchaseState.UNKNOWN)
        manager._purchaseStatus.value = loaded
        // An OK response carrying one purchase, as Play delivers it after a purchase flow.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        awaitTrue { InAppPurchaseManager.purchaseStatus.value != loaded }
        return InAppPurchaseManager.purchaseStatus.value
    }

    @Test
    fun billingSetupFailureEndsInErrorAndTheUserIsNotPremium() {
        // Puts all three flows in Loading, so a failed value seen later must come from this setup
        // callback and not from the settle in setUp.
        manager._purchaseStatus.value = Result.Loading
        manager._skuDetails.value = Result.Loading
        manager._skuOneTimeDetails.value = Result.Loading

        // what Play Billing answers here, with no Play Store
        manager.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build())

        awaitTrue { InAppPurchaseManager.purchaseStatus.value.failed && InAppPurchaseManager.skuOneTimeDetails.value.failed }
        // skuDetails was not part of the wait, so it must already have failed by the time the
        // other two have.
        assertTrue(InAppPurchaseManager.skuDetails.value.failed)
        assertTrue(InAppPurchaseManager.skuOneTimeDetails.value.failed)
        // With billing unavailable, the stored user status stays FREE.
        assertEquals(UserStatus.FREE, userStatus())
    }

    @Test
    fun purchaseStateComesFromThePurchasesAndIsPersistedAsTheUserStatus() {
        // purchaseState 0 with acknowledged true gives PURCHASED and turns the stored status
        // PREMIUM; state 4 on the next line gives PENDING and brings it back to FREE.
        assertEquals(Result.Success(PurchaseState.PURCHASED), statusAfterUpdate(purchase(state = 0, acknowledged = true)))
        awaitTrue { userStatus() == UserStatus.PREMIUM }

        assertEquals(Result.Success(PurchaseState.PENDING), statusAfterUpdate(purchase(state = 4, acknowledged = false)))
        awaitTrue { userStatus() == UserStatus.FREE }

        // a new purchase must be acknowledged through Play, which is not reachable here
        assertEquals(Result.Success(PurchaseState.NOT_PURCHASED), statusAfterUpdate(purchase(state = 0, acknowledged = false)))
        awaitTrue { userStatus() == UserStatus.FREE }
    }
}
