/*
 * Acts as the SDK's single entry point. init sets up ThreeTenABP, the data source, purchase,
 * analytics and ad managers, and optionally RevenueCat. It also registers lifecycle callbacks that
 * track the current activity and fragment. Ad and analytics calls are passed through to AdManager
 * and AnalyticsManager, while screen-flow decisions such as interstitial permission, rate dialog,
 * happy moment and premium state are delegated to the per-context Router. init sets up the
 * managers the other methods delegate to, so it is meant to run before them.
 */
package com.zendavia.jedy_core_sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.DisplayRateUsMode
import com.zendavia.jedy_core_sdk.data.models.HappyMomentMode
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import com.zendavia.jedy_core_sdk.providers.ads.AdManager
import com.zendavia.jedy_core_sdk.providers.ads.AdStateCallback
import com.zendavia.jedy_core_sdk.providers.ads.IAdManager
import com.zendavia.jedy_core_sdk.providers.ads.InterstitialStatusCallback
import com.zendavia.jedy_core_sdk.providers.ads.requests.BannerRequest
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsManager
import com.zendavia.jedy_core_sdk.providers.analytics.IAnalyticsManager
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import com.zendavia.jedy_core_sdk.utils.GeneralUtil
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

object ZendaViaSDK: IAdManager, IAnalyticsManager {
    /**
     * Set to true only by the onFinish of the consent-and-load request; while it stays false,
     * every activity change tries ad initialization again.
     */
    internal var adsHasBeenInitialized = false
    /**
     * Changed only through setDebugMode.
     */
    internal var isDebugMode = false
        private set
    /**
     * Has no replay and no buffer, so an emit with no active collector is dropped, and with
     * collectors it suspends until they receive it.
     */
    internal val interstitialNotAllowed = MutableSharedFlow<Unit>()

    /**
     * Held weakly so this long-lived object does not keep a finished activity in memory; the
     * lifecycle callback replaces it on each activity change.
     */
    internal var currentActivity: WeakReference<Activity>? = null
        private set
    /**
     * Becomes null when the callback reports no current fragment.
     */
    internal var currentFragment: WeakReference<Fragment>? = null
        private set

    @JvmStatic
    fun init(
        application: Application,
        namesOfScreens: Map<Class<*>, String>? = null,
        revenueCatGooglePlayPublicApiKey: String? = null
        ) {
        // init ThreeTenABP
        AndroidThreeTen.init(application)

        /**
         * Initializing all SDK dependencies
         */
        DataSourceManager.init(application)
        InAppPurchaseManager.init(application)
        AnalyticsManager.init(application)
        AdManager.init(application)

        // A missing screen-name map is replaced by an empty one.
        application.registerActivityLifecycleCallbacks(ScreenLifecycleCallbacks(
            namesOfScreens = namesOfScreens ?: mapOf(),
            onActivityChange = {
                currentActivity = WeakReference(it)
                if (!adsHasBeenInitialized) {
                    // Covers a process restored directly onto a non-launcher screen, where ads
                    // have not been set up yet.
                    handleAdsInitAfterProcessKill(it)
                }
            },
            onFragmentChange = {
                currentFragment = if (it != null) WeakReference(it) else null
            }
        ))

        // RevenueCat is configured only when a non-null, non-empty key is passed; otherwise
        // purchases through it are left unconfigured.
        if (!revenueCatGooglePlayPublicApiKey.isNullOrEmpty()) {
            // RevenueCat Configuration
            Purchases.configure(PurchasesConfiguration.Builder(application, revenueCatGooglePlayPublicApiKey).build())
            // Any throwable from identifier collection is swallowed so init still finishes.
            try {
                Purchases.sharedInstance.collectDeviceIdentifiers()
            } catch (e: Throwable) {

            }
        }
    }

    // call this function if the user was using the app, then closed the app with the app killed
    // and the app returned to an activity that was not a launcher activity
    internal fun handleAdsInitAfterProcessKill(activity: Activity) {
        // Activities that are not AppCompatActivity are ignored.
        val appCompatActivity = if (activity is AppCompatActivity) activity else return
        // Acts only while the activity is exactly CREATED; in any other state nothing is
        // requested, and a later activity change can try again.
        if (appCompatActivity.lifecycle.currentState == Lifecycle.State.CREATED) {
            val router = Router.getInstance(activity)
            val isLauncherActivity = router.isLauncherActivity(activity, GeneralUtil.getCurrentActivityClassName(activity))
            val isAnyAdDisplaying = router.isOfferPageOrInterstitialOrRateUsOrExitDialogDisplaying(activity)
            // The launcher screen and screens already showing an offer page, interstitial, rate-us
            // or exit dialog are skipped. Until onFinish runs, the flag stays false, so other
            // activity changes can start another request in the meantime.
            if (!isLauncherActivity && !isAnyAdDisplaying) {
                AdManager.requestConsentAndLoadAds(
                    context = activity,
                    onFinish = {
                        adsHasBeenInitialized = true
                    }
                )
            }
        }
    }

    private fun printFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // Failed token lookups are ignored without logging.
            if (it.isSuccessful) {
                Log.d("FCMToken", it.result)
            }
        }
    }

    override fun showInterstitial(activity: AppCompatActivity, ignoreCappingMinutes: Boolean) {
        // The block waits until the activity is at least CREATED. It shows an ad only when Router
        // allows an interstitial, honouring ignoreCappingMinutes, and no offer page, interstitial,
        // rate-us or exit dialog is on screen.
        activity.lifecycleScope.launchWhenCreated {
            if (Router.getInstance(activity).isInterstitialAllowed(ignoreCappingMinutes) && !Router.getInstance(activity)
                    .isOfferPageOrInterstitialOrRateUsOrExitDialogDisplaying(
                        activity
                    )
            ) {
                AdManager.showInterstitial(activity)
            } else {
                // Refusals are reported through interstitialNotAllowed instead of a return value.
                interstitialNotAllowed.emit(Unit)
            }
        }
    }

    override fun createAndShowBanner(
        lifecycleOwner: LifecycleOwner,
        bannerRequest: BannerRequest,
        adStateCallback: AdStateCallback?
    ) {
        AdManager.createAndShowBanner(lifecycleOwner, bannerRequest, adStateCallback)
    }

    /**
     * Returns AdManager's flows as they are; a null value means no result has been published yet.
     */
    override fun getInterstitialAdStatus(): StateFlow<Result<Unit>?> = AdManager.interstitialAdStatus
    override fun getNativeAdStatus(): StateFlow<Result<Unit>?> = AdManager.nativeAdStatus
    override fun getInterstitialAdOnClose(): SharedFlow<Unit> = AdManager.interstitialAdOnClose
    override fun event(eventName: String, paramName: String, paramValue: String) {
        AnalyticsManager.event(eventName, paramName, paramValue)
    }

    override fun event(eventName: String, params: Bundle) {
        AnalyticsManager.event(eventName, params)
    }

    override fun screenName(name: String, className: String) {
        AnalyticsManager.screenName(name, className)
    }

    /**
     * Each call asks DataSourceManager.INSTANCE for a flow.
     */
    fun getUserStatusFlow(): Flow<UserStatus> = DataSourceManager.INSTANCE.getUserStatus()

    @JvmStatic
    fun subscribeForUserStatus(lifecycleOwner: LifecycleOwner, userStatusCallback: UserStatusCallback) {
        // Collection is suspended while the owner is below STARTED and ends when the owner is
        // destroyed; each emitted status reaches userStatusCallback through the closure class.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            getUserStatusFlow().collect(ZendaViaSDKSubscribeForUserStatusClosure1x1(userStatusCallback))
        }
    }


    @JvmStatic
    fun openOfferPage(
        activity: Activity,
    ) {
        OfferPageActivity.openOfferPage(activity)
    }

    @JvmStatic
    fun setupRouter(
        splashActivity: AppCompatActivity
    ) {
        // The splash activity both picks the Router instance and is handed to its init.
        Router.getInstance(splashActivity).init(splashActivity)
    }

    @JvmStatic
    fun ignoreNextAppStart(context: Context) {
        Router.getInstance(context).ignoreNextAppStart()
    }

    @JvmStatic
    fun showRateDialog(
        activity: AppCompatActivity,
        mode: DisplayRateUsMode? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        Router.getInstance(activity).showRateDialog(activity, mode, onDismiss)
    }

    @JvmStatic
    fun showHappyMoment(
        activity: AppCompatActivity,
        happyMomentMode: HappyMomentMode? = null,
        callback: () -> Unit
    ) {
        Router.getInstance(activity).showHappyMoment(activity, happyMomentMode, callback)
    }

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        // Only stores the flag; readers elsewhere decide what it changes.
        isDebugMode = debug
    }

    fun ratingWasShown(): Flow<Boolean> = DataSourceManager.INSTANCE.wasRateUsDialogShown()

    @JvmStatic
    fun subscribeForInterstitialStatus(
        lifecycleOwner: LifecycleOwner,
        interstitialStatusCallback: InterstitialStatusCallback
    ): Job = lifecycleOwner.lifecycleScope.launch {
        // The closure starts each time the owner reaches STARTED and is cancelled when it drops
        // below. The returned Job lets the caller stop the subscription early.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ZendaViaSDKSubscribeForInterstitialStatusClosure1x1(interstitialStatusCallback)
        )
    }

    @JvmStatic
    fun isPremium(activity: AppCompatActivity) : Boolean {
        return Router.getInstance(activity).isPremium()
    }

    /**
     * Because AppCompatActivity is also a Context, Kotlin picks the more specific overload above
     * for activities, but both ask Router.isPremium.
     */
    @JvmStatic
    fun isPremium(context: Context) : Boolean {
        return Router.getInstance(context).isPremium()
    }
}
