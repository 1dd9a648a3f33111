/*
 * Runs the real SplashActivity with no ad fill and no billing service, and checks that it still
 * finishes and starts MainActivity. The SDK is set up as the application does, and preferences are
 * reset to defaults. The network is marked as having internet. The main looper is then idled until
 * the splash finishes, after which both the purchase status and the interstitial status must have
 * ended in Error.
 */
package com.zendavia.jedy_core_sdk

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.providers.ads.AdManager
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import kotlinx.coroutines.runBlocking
import nornevia.messaggeannouncer._views._activities.MainActivity
import nornevia.messaggeannouncer._views._activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRoutingTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        InAppPurchaseManager.INSTANCE = null
    }

    @Test
    fun splashReachesTheHomeActivityWhenNoAdLoadsAndBillingIsUnavailable() {
        // INSTANCE is cleared both before and after, so this test starts and ends without a
        // purchase manager left by another test.
        InAppPurchaseManager.INSTANCE = null
        FirebaseApp.initializeApp(app) // as CallerId does
        ZendaViaSDK.init(app)
        runBlocking { app.zendaViaPreferences.updateData { Preferences() } }
        // online, so the router waits for billing and the ad instead of going home at once
        val connectivity = app.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var waits = 0
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 s in all, before the assertions
        // decide.
        while (!splash.isFinishing && waits++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(InAppPurchaseManager.purchaseStatus.value is Result.Error)
        assertTrue(AdManager.interstitialAdStatus.value is Result.Error)
        assertTrue(splash.isFinishing)
        // nextStartedActivity yields the intent the splash started; a null here would fail the
        // next line with a NullPointerException.
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // APP_LAUNCH_ROUT_MODE=1 (offer + interstitial): no offer without products, the launch interstitial goes on home
        assertTrue(home.getBooleanExtra("ARG_LAUNCH_INTERSTITIAL_SHOW", false))
    }
}
