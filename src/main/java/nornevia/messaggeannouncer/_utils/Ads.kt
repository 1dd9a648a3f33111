/*
 * Extension functions that pass ad, offer-page and premium calls to ZendaViaSDK. An interstitial
 * is shown only when the receiver is an AppCompatActivity; any other Activity gets no ad and no
 * log. The native banner picks its layout from the medium flag and fills the given container.
 */
package nornevia.messaggeannouncer._utils

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.providers.ads.requests.AdConfig
import com.zendavia.jedy_core_sdk.providers.ads.requests.BannerRequest
import com.zendavia.jedy_core_sdk.providers.ads.requests.JedyNative
import timber.log.Timber

const val AdsTAG = "Ads_TAG"

fun Activity.showSdkInterstitial() {
    if (this is AppCompatActivity) {
        Timber.tag(AdsTAG).w("Calling SDK interstitial from $localClassName")
        ZendaViaSDK.showInterstitial(this, false)
    }
}

fun AppCompatActivity.showSdkNativeBanner(container: FrameLayout, medium: Boolean = false) {
    // If medium is true the type_1 layout is used; the default (false) uses the type_4 layout.
    var layout = if (medium) {
        R.layout.zendavia_native_custom_layout_type_1
    } else {
        R.layout.zendavia_native_custom_layout_type_4
    }
    ZendaViaSDK.createAndShowBanner(
        this, BannerRequest(
            adContainer = container,
            config = AdConfig(JedyNative(layout))
        )
    )
}

fun Activity.openOfferPage() {
    ZendaViaSDK.openOfferPage(this)
}

fun Context.isPremiumUser(): Boolean {
    // The application context is passed, so the answer does not depend on which Activity or
    // Service calls it.
    return ZendaViaSDK.isPremium(this.applicationContext);
}
