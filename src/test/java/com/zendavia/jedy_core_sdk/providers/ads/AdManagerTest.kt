/*
 * Checks that a banner request with no ad fill leaves its container empty and reports the failure
 * to the caller. The date, data and ad managers are set up first. A banner with a native layout is
 * then requested through the SDK entry point, and the callback records each event it hears. The
 * main looper is idled until an event arrives, and a single failure with the message No fill. must
 * be all that was heard.
 */
package com.zendavia.jedy_core_sdk.providers.ads

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.providers.ads.requests.AdConfig
import com.zendavia.jedy_core_sdk.providers.ads.requests.BannerRequest
import com.zendavia.jedy_core_sdk.providers.ads.requests.JedyNative
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun bannerContainerStaysEmptyAndTheCallerHearsWhenNoAdFills() {
        AndroidThreeTen.init(app)
        DataSourceManager.init(app)
        AdManager.init(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val heard = mutableListOf<String>()
        ZendaViaSDK.createAndShowBanner(activity, BannerRequest(container, AdConfig(JedyNative(R.layout.zendavia_native_custom_layout_type_4))),
            object : AdStateCallback {
                override fun onAdLoaded() { heard += "loaded" }
                override fun onAdFailedToLoad(message: String) { heard += "failed: $message" }
            })
        var waits = 0
        // At most 500 rounds of idle plus 10 ms, about 5 s; an empty list then fails the equality
        // below.
        while (heard.isEmpty() && waits++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("failed: No fill."), heard)
        assertEquals(0, container.childCount)
    }
}
