/*
 * Decides where the app goes after the splash screen and each time it returns to the foreground:
 * the home activity, an offer page, a one-time offer, an interstitial ad or a rate-us prompt. One
 * Router per process is built by getInstance, and construction registers a process-wide ON_START
 * observer. init on the splash activity overlays a progress bar, requests ad consent, and then
 * collects purchase status. setNavigation uses the purchase flag to apply a postponement window,
 * count the session and branch on AppLaunchRoutMode. The should* gates and showHappyMoment read
 * and write counters in IDataSourceManager, so each call can use up display quota, while the
 * ignore flag and two Job fields guard against duplicate prompts.
 */
package com.zendavia.jedy_core_sdk

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.IDataSourceManager
import com.zendavia.jedy_core_sdk.data.models.AppLaunchRoutMode
import com.zendavia.jedy_core_sdk.data.models.DisplayRateUsMode
import com.zendavia.jedy_core_sdk.data.models.ExitDialogMode
import com.zendavia.jedy_core_sdk.data.models.HappyMomentMode
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.databinding.ZendaviaLayoutProgressBarBinding
import com.zendavia.jedy_core_sdk.providers.ads.AdManager
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import com.zendavia.jedy_core_sdk.utils.GeneralUtil
import com.zendavia.jedy_core_sdk.utils.NetworkUtility
import com.zendavia.jedy_core_sdk.utils.getLifecycleOwner
import com.zendavia.jedy_core_sdk.utils.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Apart from the constructor, the context is used only by the resume observer. dataSourceManager
 * is internal, so other classes in the module can use it.
 */
class Router(context: Context, internal val dataSourceManager: IDataSourceManager) {

    companion object {

        @Volatile
        private var INSTANCE: Router? = null

        /**
         * Passing applicationContext matters because the resume observer keeps the context for the
         * life of the process. Keeping an activity there would leak it.
         */
        internal fun getInstance(context: Context): Router =
                INSTANCE ?: synchronized(this) {
                    Router(context.applicationContext, DataSourceManager.INSTANCE).also {
                        INSTANCE = it
                    }
                }
    }

    /**
     * Set by ignoreNextAppStart and cleared by the first shouldIgnoreNextOfferOrInterstitial call
     * that sees it set.
     */
    private var ignoreNextOfferOrInterstitial: Boolean

    init {
        ignoreNextOfferOrInterstitial = false
        // Runs once per Router, so every later foreground transition of the process reaches this
        // instance.
        subscribeForAppResumeEvent(context)
    }

    /**
     * Purchase observation starts only inside the consent-and-load callback, after
     * adsHasBeenInitialized is true. Splash routing therefore never begins before that point.
     */
    fun init(splashActivity: AppCompatActivity) {
        addProgressBarToSplashActivity(splashActivity)
        AdManager.requestConsentAndLoadAds(splashActivity) {
            ZendaViaSDK.adsHasBeenInitialized = true
            setPurchaseStatusObserver(splashActivity, true)
        }
    }

    fun ignoreNextAppStart() {
        ignoreNextOfferOrInterstitial = true
    }

    /**
     * Runs inside a coroutine because the disabled check is a suspend read of the data source.
     */
    private fun addProgressBarToSplashActivity(splashActivity: Activity) {
        splashActivity.getLifecycleOwner().lifecycleScope.launch {
            if (dataSourceManager.isSplashProgressBarDisabled()) {
                return@launch
            }
            val binding = ZendaviaLayoutProgressBarBinding.inflate(splashActivity.layoutInflater)
            val contentView = splashActivity.findViewById<View>(android.R.id.content)
            // When the content frame is a ViewGroup, the bar is layered over the splash layout;
            // otherwise it replaces the content.
            if (contentView is ViewGroup) {
                contentView.addView(binding.root)
            } else {
                splashActivity.setContentView(binding.root)
            }
        }
    }


    /**
     * While this job is active, closeOfferPageActivity ignores further non-manual close requests,
     * so navigation cannot run twice.
     */
    private var closeOfferPageJob: Job? = null

    /**
     * If an offer page, ad activity, rate-us dialog or exit dialog is already on screen, this
     * returns without collecting, so nothing stacks on top of it.
     */
    internal fun setPurchaseStatusObserver(activity: AppCompatActivity, fromSplashActivity: Boolean) {

        activity.lifecycleScope.launchWhenCreated {
            if (isOfferPageOrInterstitialOrRateUsOrExitDialogDisplaying(activity)) {
                return@launchWhenCreated
            }

            // When offline, the splash path goes straight home and a resume call does nothing.
            // Offer and ad logic is skipped in both cases.
            if (!NetworkUtility.isInternetAvailable(activity)) {
                if (fromSplashActivity) {
                    startHomeActivity(activity)
                }
                return@launchWhenCreated
            }

            // Collection is tied to the activity's lifecycleScope and ends when that scope is
            // cancelled.
            InAppPurchaseManager.purchaseStatus
                    .collect(RouterPurchaseStatusCollector(this@Router, activity, fromSplashActivity, this))
        }
    }

    /**
     * For example, a value of 2 with counter 0 postpones. After two splash runs have raised the
     * counter to 2, 2 > 2 is false and normal routing begins.
     */
    private suspend fun shouldPostponeLaunchRoutNavigation(): Boolean {
        val postponeLaunchRoutSessionsValue = dataSourceManager.getPostponeLaunchRoutSessionsValue()

        val postponedSessionsCounter = dataSourceManager.postponedLaunchRoutSessionsCounter()

        return postponeLaunchRoutSessionsValue > postponedSessionsCounter
    }

    internal suspend fun setNavigation(
            activity: AppCompatActivity,
            purchased: Boolean,
            fromSplashActivity: Boolean
    ) {
        // Only the splash path advances the postponement counter and goes home. A resume call
        // returns without counting anything.
        if (shouldPostponeLaunchRoutNavigation()) {
            if (fromSplashActivity) {
                dataSourceManager.updatePostponedLaunchRoutSessionsCounter()
                startHomeActivity(activity)
            }
            return
        }


        // Sessions are counted only after the postponement window, so postponed launches never
        // move the one-time offer or rate-us thresholds.
        countOfferOneTimeSession()
        countRateUsSession()


        // Purchased users never get an offer page or interstitial; at most a rate-us prompt
        // follows.
        if (purchased) {
            if (shouldShowRateUs()) {
                if (fromSplashActivity) {
                    startHomeActivity(activity)
                }
                // The prompt is deferred because the home activity must be current before it can
                // show.
                showRateUsLaterOnHomeActivity()
                return
            }
            if (fromSplashActivity) {
                startHomeActivity(activity)
            }
            return
        }


        val appLaunchRoutMode = dataSourceManager.getAppLaunchRoutMode()

        when (appLaunchRoutMode) {
            // Both offer modes go through showOfferPage, passing the mode along to the navigation
            // callback.
            AppLaunchRoutMode.OFFER_INTERSTITIAL, AppLaunchRoutMode.OFFER_ONLY -> {
                val navigationCallback = RouterSetNavigationClosure2(this, fromSplashActivity, activity, appLaunchRoutMode)
                showOfferPage(activity, fromSplashActivity, navigationCallback)
            }
            AppLaunchRoutMode.INTERSTITIAL_ONLY -> {
                if (shouldShowRateUs()) {
                    if (fromSplashActivity) {
                        startHomeActivity(activity)
                    }
                    showRateUsLaterOnHomeActivity()
                    return
                }
                if (fromSplashActivity) {
                    // From the splash screen the interstitial request goes with the home start. On
                    // resume it is shown on whatever activity is current.
                    startHomeActivity(activity, true)
                } else {
                    showInterstitialLaterOnHomeActivity()
                }
            }
            AppLaunchRoutMode.NONE -> {
                if (shouldShowRateUs()) {
                    if (fromSplashActivity) {
                        startHomeActivity(activity)
                    }
                    showRateUsLaterOnHomeActivity()
                    return
                }
                if (fromSplashActivity) {
                    startHomeActivity(activity)
                }
            }
            else -> {
            }
        }
    }

    // One-shot flag: consumed by the first check after it was set
    internal fun shouldIgnoreNextOfferOrInterstitial(): Boolean {
        // Reading the flag clears it, so exactly one check after ignoreNextAppStart returns true.
        if (ignoreNextOfferOrInterstitial) {
            ignoreNextOfferOrInterstitial = false
            return true
        }
        return false
    }

    /**
     * Loading, error or any non-PURCHASED success all count as not premium.
     */
    fun isPremium(): Boolean {
        val purchaseStatus = InAppPurchaseManager.purchaseStatus.value
        return (purchaseStatus is Result.Success && purchaseStatus.data == PurchaseState.PURCHASED)
    }

    /**
     * The capping value rules are: -1 disables interstitials, 0 means no limit, 1 means one
     * minute, and any other value is a number of seconds. For example, capping 30 with the last ad
     * shown 20 s ago gives 20 < 30, so false. Capping 1 with the last ad 40 s ago gives
     * MINUTES.between = 0 < 1, so false. ignoreCapping skips only the time check.
     */
    suspend fun isInterstitialAllowed(ignoreCapping: Boolean = false): Boolean {
        // The ignore flag is tested first, so any call clears it, even for premium users or when
        // capping blocks the ad.
        if (shouldIgnoreNextOfferOrInterstitial() || isPremium()) {
            return false
        }
        val interstitialCapping = dataSourceManager.getInterstitialCapping()
        if (interstitialCapping == -1) {
            return false
        }
        if (interstitialCapping == 0) {
            return true
        }

        val interstitialLastTimeShown = dataSourceManager.getInterstitialLastTimeShown()

        val chronoUnit = if (interstitialCapping == 1) ChronoUnit.MINUTES else ChronoUnit.SECONDS

        if (!ignoreCapping) {
            // A null last-shown time means no ad has been recorded yet, so capping cannot block.
            if (interstitialLastTimeShown != null &&
                    chronoUnit.between(interstitialLastTimeShown, LocalDateTime.now()) < interstitialCapping) {
                return false
            }
        }

        return true
    }

    /**
     * When no interstitial is allowed, navigation continues at once. Otherwise the ad status flow
     * is collected with the navigation callback handed to the collector.
     */
    internal fun setInterstitialObserver(
            activity: AppCompatActivity,
            ignoreCappingMinutes: Boolean = false,
            navigateAfterInterstitial: suspend () -> Unit
    ) {
        activity.lifecycleScope.launchWhenCreated {
            if (!isInterstitialAllowed(ignoreCappingMinutes)) {
                navigateAfterInterstitial()
                return@launchWhenCreated
            }
            AdManager.interstitialAdStatus.collect(RouterInterstitialResultCollector(activity, navigateAfterInterstitial, this))
        }
    }

    /**
     * Only schedules the offer logic in the activity scope and returns immediately; the real work
     * starts once the activity is created.
     */
    private suspend fun showOfferPage(
        activity: AppCompatActivity,
        fromSplashActivity: Boolean,
        navigationCallback: suspend (Boolean) -> Unit
    ) {
        activity.lifecycleScope.launchWhenCreated(
            RouterShowOfferPageClosure2(
                navigationCallback,
                this@Router,
                activity,
                fromSplashActivity
            )
        )
    }

    internal suspend fun startOfferPageActivity(
            activity: AppCompatActivity,
            fromSplashActivity: Boolean
    ) {
        val firstOfferLaunched = dataSourceManager.isFirstOfferLaunched()
        // The first-offer flag read from the store and the splash origin travel to the offer page
        // as intent arguments.
        val intent = OfferPageActivity.getIntent(activity, firstOfferLaunched, fromSplashActivity, false)
        activity.startActivity(intent)

        if (fromSplashActivity) {
            // Finishing the splash screen keeps back navigation from returning to it.
            activity.finish()
        }
    }



    internal fun startOfferOneTimePageActivity(
            activity: AppCompatActivity,
            fromSplashActivity: Boolean
    ) {

        activity.startActivity(OfferOneTimePageActivity.getIntent(activity, fromSplashActivity))

        if (fromSplashActivity) {
            activity.finish()
        }
    }


    private var jobHappyMomentShow: Job? = null

    /**
     * The home class is resolved right away, but the start waits until the activity is at least
     * STARTED.
     */
    internal fun startHomeActivity(activity: AppCompatActivity, withInterstitial: Boolean = false) {
        val homeActivityClass = getHomeActivityClass(activity)

        activity.lifecycleScope.launchWhenStarted(
            RouterStartHomeActivityClosure(activity, homeActivityClass, this, withInterstitial)
        )

    }




    private fun subscribeForAppResumeEvent(context: Context) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // the app came to the foreground
                val activity = ZendaViaSDK.currentActivity?.get()
                // A lifecycleScope is needed to schedule the resume work, so only an
                // AppCompatActivity qualifies.
                if (activity === null || activity !is AppCompatActivity) {
                    return@LifecycleEventObserver
                }
                activity.lifecycleScope.launchWhenStarted(
                    RouterSubscribeForAppResumeEventObserverClosure1x1x1(this@Router, context, activity)
                )
            }
        }
        // ProcessLifecycleOwner sends ON_START when the app moves into the foreground, not for
        // each activity start inside the app.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
    }

    fun isLauncherActivity(context: Context, className: String?): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val launcherActivityClassName = intent?.component?.className
        // Matches only when the class name equals the component of the package's launch intent.
        return launcherActivityClassName == className
    }

    /**
     * Returns false when purchase status or offer SKU details are in error, when the offer is
     * limited to new installers and this is not one, or when no SKU name is configured. A true
     * result records the show, so the caller must display the page.
     */
    internal suspend fun shouldShowOfferPage(context: Context): Boolean {

        val purchaseStatus = InAppPurchaseManager.purchaseStatus.value
        if (purchaseStatus is Result.Error) return false

        val skuDetails = InAppPurchaseManager.skuDetails.value
        if (skuDetails is Result.Error) {
            return false
        }

        if (dataSourceManager.offerPageOnlyForNewInstallers()) {
            val firstInstall = GeneralUtil.isFirstInstall(context)

            if (!firstInstall) {
                return false
            }
        }

        val inAppPurchaseSkuName = dataSourceManager.getInAppPurchaseSkuName()

        if (inAppPurchaseSkuName.isEmpty()) {
            return false
        }

        var firstTime = dataSourceManager.getAppFirstLaunchTime()


        // The first launch time is set lazily by whichever gate runs first, and both offer gates
        // share it.
        if (firstTime === null) {
            firstTime = LocalDateTime.now()
            dataSourceManager.setAppFirstLaunchTime(firstTime)
        }

        // Launch limits depend on how many days passed since the first app launch
        var shouldShow: Boolean
        val currentTime = LocalDateTime.now()
        // DAYS.between counts whole 24-hour periods. For example, a first launch at 23:00 and a
        // check at 10:00 the next day still gives 0, the first-day bucket.
        val diffDays = ChronoUnit.DAYS.between(firstTime, currentTime)

        when (diffDays) {
            0L -> {
                val offerPageLaunchCountDayOne = dataSourceManager.getOfferPageLaunchCountDayOne()
                if (offerPageLaunchCountDayOne < 0) {
                    shouldShow = false
                } else {
                    val displayOnResume = dataSourceManager.getDisplayOfferOnResume()
                    // A negative count disables the day. Otherwise, with displayOnResume 3, the
                    // page shows at counts 0, 1 and 2 and then stops for that day.
                    shouldShow = offerPageLaunchCountDayOne < displayOnResume
                    if (shouldShow) {
                        dataSourceManager.updateOfferPageLaunchCountDayOne(offerPageLaunchCountDayOne + 1)
                    }
                }
            }

            1L -> {
                val offerPageLaunchCountDayTwo = dataSourceManager.getOfferPageLaunchCountDayTwo()
                if (offerPageLaunchCountDayTwo < 0) {
                    shouldShow = false
                } else {
                    // On the second day the page shows at most twice, at counts 0 and 1.
                    shouldShow = offerPageLaunchCountDayTwo < 2
                    if (shouldShow) {
                        dataSourceManager.updateOfferPageLaunchCountDayTwo(offerPageLaunchCountDayTwo + 1)
                    }
                }
            }

            2L -> {
                val offerPageLaunchCountDayThree = dataSourceManager.getOfferPageLaunchCountDayThree()
                // On the third day it shows only once, and there is no negative-count switch for
                // this day.
                shouldShow = offerPageLaunchCountDayThree == 0
                if (shouldShow) {
                    dataSourceManager.updateOfferPageLaunchCountDayThree(offerPageLaunchCountDayThree + 1)
                }
            }

            else -> {
                val offerPageLastLaunchTime = dataSourceManager.getOfferPageLastLaunchTime()
                // From the fourth day on, the page needs a gap of three whole days, for example
                // last shown on day 2 and shown again on day 5.
                shouldShow = ChronoUnit.DAYS.between(offerPageLastLaunchTime, currentTime) >= 3
            }
        }

        if (shouldShow) {
            dataSourceManager.updateOfferPageLastLaunchTime(currentTime)
        }

        return shouldShow
    }

    /**
     * Uses the same day-one and day-two counters and last-launch time as shouldShowOfferPage, so
     * the two offers draw on the same daily quota. It never shows from the third day on, and it
     * needs the one-time session counter to have reached its configured start.
     */
    internal suspend fun shouldShowOfferOnetimePage(): Boolean {

        val purchaseStatus = InAppPurchaseManager.purchaseStatus.value
        if (purchaseStatus is Result.Error) return false

        val skuDetails = InAppPurchaseManager.skuOneTimeDetails.value
        if (skuDetails is Result.Error) {
            return false
        }

        val offerOneTimeStartSessionCounter = dataSourceManager.getOfferOneTimeStartSessionCounter()

        if (offerOneTimeStartSessionCounter < dataSourceManager.getOneTimeStartSession()) {
            return false
        }

        val onetimeDefaultSku = dataSourceManager.getOnetimeDefaultSku()

        if (onetimeDefaultSku.isEmpty()) {
            return false
        }

        val endTime = dataSourceManager.getOfferOneTimeEndTime()


        if (endTime != null) {
            val currTime = LocalDateTime.now()

            // toHours truncates, so 30 minutes left gives 0 and blocks. A past end time gives a
            // negative value and also blocks, so the offer shows only while between 1 and 24 whole
            // hours remain.
            val hour = Duration.between(currTime, endTime).toHours()

            if (hour < 1 || hour >= 25) {
                return false
            }
        }

        var firstTime = dataSourceManager.getAppFirstLaunchTime()

        if (firstTime === null) {
            firstTime = LocalDateTime.now()
            dataSourceManager.setAppFirstLaunchTime(firstTime)
        }

        val shouldShow: Boolean
        val currentTime = LocalDateTime.now()
        val diffDays = ChronoUnit.DAYS.between(firstTime, currentTime)
        when (diffDays) {
            0L -> {
                val offerPageLaunchCountDayOne = dataSourceManager.getOfferPageLaunchCountDayOne()
                shouldShow = if (offerPageLaunchCountDayOne < 0) false else {
                    val displayOnResume = dataSourceManager.getDisplayOfferOnResume()
                    offerPageLaunchCountDayOne < displayOnResume
                }
                if (shouldShow) {
                    dataSourceManager.updateOfferPageLaunchCountDayOne(offerPageLaunchCountDayOne + 1)
                }
            }

            1L -> {
                val offerPageLaunchCountDayTwo = dataSourceManager.getOfferPageLaunchCountDayTwo()
                shouldShow = if (offerPageLaunchCountDayTwo < 0) false else offerPageLaunchCountDayTwo < 2
                if (shouldShow) {
                    dataSourceManager.updateOfferPageLaunchCountDayTwo(offerPageLaunchCountDayTwo + 1)
                }
            }

            else -> {
                shouldShow = false
            }
        }

        if (shouldShow) {
            dataSourceManager.updateOfferPageLastLaunchTime(currentTime)
            // The 24-hour window is fixed on the first show; later shows inside it keep the
            // original end time.
            if (endTime == null) {
                dataSourceManager.updateOfferOneTimeEndTime(LocalDateTime.now().plusHours(24))
            }
        }

        return shouldShow
    }



    /**
     * Sessions count toward the one-time offer only when a one-time SKU is configured.
     */
    private suspend fun countOfferOneTimeSession() {
        val onetimeDefaultSku = dataSourceManager.getOnetimeDefaultSku()


        if (onetimeDefaultSku.isEmpty() || onetimeDefaultSku.length <= 0) {
            return
        }


        val offerOneTimeStartSessionCounter = dataSourceManager.getOfferOneTimeStartSessionCounter()


        dataSourceManager.updateOfferOneTimeStartSessionCounter(
            offerOneTimeStartSessionCounter + 1
        )
    }

    /**
     * Counts every routing session that gets past postponement, whether the user has purchased or
     * not.
     */
    private suspend fun countRateUsSession() {
        val counter = dataSourceManager.getDisplayRateUsSessionCounter()
        dataSourceManager.updateDisplayRateUsSessionCounter(counter + 1)
    }

    /**
     * A NEGATIVE rating blocks rate-us for good. Otherwise the prompt is due once the session
     * counter reaches the configured start session.
     */
    internal suspend fun shouldShowRateUs(): Boolean {
        if (dataSourceManager.getUserRating() === UserRating.NEGATIVE) {
            return false
        }

        val displayRateUsSessionCounter = dataSourceManager.getDisplayRateUsSessionCounter()


        return displayRateUsSessionCounter >= dataSourceManager.getDisplayRateUsSessionStart()
    }

    /**
     * Compares the current activity against the offer pages and the ad activity, and the current
     * fragment against the rate-us and exit dialogs, by fully qualified class name.
     */
    fun isOfferPageOrInterstitialOrRateUsOrExitDialogDisplaying(context: Context): Boolean {
        val currentActivityClassName = GeneralUtil.getCurrentActivityClassName(context)
        if (currentActivityClassName == OfferPageActivity::class.java.name ||
            currentActivityClassName == OfferOneTimePageActivity::class.java.name ||
            currentActivityClassName == AdActivity::class.java.name
        ) return true

        val currentFragmentClassName = ZendaViaSDK.currentFragment?.get()?.javaClass?.name
        if (currentFragmentClassName == RateUsDialogFragment::class.java.name ||
            currentFragmentClassName == RateUsBottomSheetDialogFragment::class.java.name ||
            currentFragmentClassName == ExitDialogFragment::class.java.name
        ) {
            return true
        }

        return false
    }

    internal fun showRateUsLaterOnHomeActivity() {
        // wait a little so the home activity becomes the current one,
        // then show rate us only if it really is the home activity
        Handler(Looper.getMainLooper()).postDelayed({

            // The current activity is read again after the delay, because it may have changed
            // since the call.
            val currentActivity = ZendaViaSDK.currentActivity?.get() ?: return@postDelayed
            if (currentActivity !is AppCompatActivity) {
                return@postDelayed
            }

            val activityCurrentClass = currentActivity.javaClass.name
            // Compares against the fully qualified name that getHomeActivityClass resolves.
            if (activityCurrentClass != getHomeActivityClass(currentActivity)) {
                return@postDelayed
            }

            // Waits until the home activity is resumed before running the rate-us work.
            currentActivity.lifecycleScope.launchWhenResumed(
                RouterShowRateUsLaterOnHomeActivityClosure1x1x1(this@Router, currentActivity)
            )

        }, 500)
    }

    internal fun showInterstitialLaterOnHomeActivity() {
        // Returns silently when there is no current AppCompatActivity, and no interstitial
        // follows.
        val currentActivity = ZendaViaSDK.currentActivity?.get() ?: return
        if (currentActivity !is AppCompatActivity) {
            return
        }
        return onLaunchInterstitial(currentActivity)
    }

    private fun onLaunchInterstitial(currentActivity: AppCompatActivity) {
        currentActivity.lifecycleScope.launchWhenCreated {
            // In ready-only mode the SDK shows the ad directly. Otherwise the capping time is
            // skipped, but a disabled value (-1), premium status and the ignore flag still apply.
            if (dataSourceManager.isInterstitialReadyOnly()) {
                ZendaViaSDK.showInterstitial(currentActivity, true)
            } else {
                setInterstitialObserver(currentActivity, ignoreCappingMinutes = true, RouterOnLaunchInterstitialClosure1x1())
            }
        }
    }

    /**
     * Intent extra key that onActivityCreated reads to start an interstitial as soon as an
     * activity is created.
     */
    internal val INTENT_ARG_LAUNCH_INTERSTITIAL_SHOW = "ARG_LAUNCH_INTERSTITIAL_SHOW"

    fun onActivityCreated(activity: Activity) {
        if (activity !is AppCompatActivity) {
            return
        }
        // The extra defaults to false, so activities started without it never trigger an
        // interstitial here.
        val launchInterstitialValue = activity.intent.getBooleanExtra(INTENT_ARG_LAUNCH_INTERSTITIAL_SHOW, false)
        if (launchInterstitialValue) {
            onLaunchInterstitial(activity)
        }
    }

    fun closeOfferPageActivity(
            activity: AppCompatActivity,
            fromSplashActivity: Boolean,
            manualStart: Boolean
    ) {

        // A manual close only performs back navigation, with no rate-us or interstitial follow-up.
        if (manualStart) {
            activity.onBackPressed()
            return
        }
        if (closeOfferPageJob.isActive()) {
            return
        }
        closeOfferPageJob = activity.lifecycleScope.launchWhenCreated {
            // Rate-us takes priority over an interstitial, and only one of the two follows a
            // close.
            if (shouldShowRateUs()) {
                if (fromSplashActivity) {
                    startHomeActivity(activity)
                } else {
                    activity.onBackPressed()
                }
                showRateUsLaterOnHomeActivity()
            } else {

                val appLaunchRoutMode = dataSourceManager.getAppLaunchRoutMode()

                when (appLaunchRoutMode) {
                    // Only OFFER_INTERSTITIAL chains an interstitial after the offer. Every other
                    // mode just closes the page or goes home.
                    AppLaunchRoutMode.OFFER_INTERSTITIAL -> {
                        if (fromSplashActivity) {
                            startHomeActivity(activity, true)
                        } else {
                            activity.onBackPressed()
                            showInterstitialLaterOnHomeActivity()
                        }
                    }
                    else -> {
                        if (fromSplashActivity) {
                            startHomeActivity(activity)
                        } else {
                            activity.onBackPressed()
                        }
                    }
                }
            }
        }



    }





    suspend fun setFirstOfferLaunched() {
        dataSourceManager.setFirstOfferLaunched()
    }

    private fun getActivityList(context: Context): Array<ActivityInfo> {
        val pInfo = context.packageManager.getPackageInfo(context.packageName,
            PackageManager.GET_ACTIVITIES
        )
        // Lists every activity declared in the manifest; getHomeActivityClass searches this list.
        return pInfo.activities
    }

    fun showRateDialog(activity: AppCompatActivity, mode: DisplayRateUsMode?, onDismiss: (() -> Unit)?) {
        activity.lifecycleScope.launchWhenStarted {
            // A POSITIVE rating forces the Play in-app review. A NEGATIVE one skips the dialog but
            // still calls onDismiss, so callers always get their continuation.
            val rateUsMode = when (dataSourceManager.getUserRating()) {
                UserRating.POSITIVE -> {
                    DisplayRateUsMode.IN_APP_REVIEW
                }
                UserRating.NEGATIVE -> {
                    onDismiss?.invoke()
                    return@launchWhenStarted
                }
                else -> {
                    // An explicit mode overrides the configured one.
                    mode ?: dataSourceManager.getDisplayRateUsMode()
                }
            }
            ZendaViaSDK.event("rateus_show_dialog", "mode", rateUsMode.name)
            when (rateUsMode) {
                DisplayRateUsMode.IN_APP_REVIEW -> {
                    val manager: ReviewManager = ReviewManagerFactory.create(activity)
                    val request: Task<ReviewInfo> = manager.requestReviewFlow()
                    // onDismiss runs and the prompt is marked shown whether or not the review
                    // request succeeds. The Play review flow does not report whether the dialog
                    // actually appeared.
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // We got the ReviewInfo object
                            val reviewInfo: ReviewInfo = task.result
                            val flow = manager.launchReviewFlow(activity, reviewInfo)
                            flow.addOnCompleteListener {
                                onDismiss?.invoke()
                                setRateUsDialogWasShown(activity)
                            }
                        } else {
                            onDismiss?.invoke()
                            setRateUsDialogWasShown(activity)
                        }
                    }
                }
                DisplayRateUsMode.RATE_US_FILTER -> {
                    // The dialogs are marked shown right after they are shown, not when they are
                    // dismissed.
                    RateUsDialogFragment.show(activity, onDismiss)
                    setRateUsDialogWasShown(activity)
                }
                DisplayRateUsMode.CUSTOM_RATING_DIALOG -> {
                    RateUsBottomSheetDialogFragment.show(activity, onDismiss)
                    setRateUsDialogWasShown(activity)
                }
            }
        }
    }

    private fun setRateUsDialogWasShown(lifecycleOwner: LifecycleOwner) {
        // The write uses the owner's scope, so it is cancelled if that owner is destroyed first.
        lifecycleOwner.lifecycleScope.launch {
            dataSourceManager.setRateUsDialogShown()
        }
    }

    private fun getHomeActivityClass(context: Context): String {
        val homeActivityClass = dataSourceManager.getHomeActivityClassName()
        val activities = getActivityList(context)
        // Prefers an activity inside the app package whose name ends with the configured class
        // name. For example, with "MainActivity" configured, "com.app.ui.MainActivity" wins over
        // "com.lib.MainActivity" for package com.app. With no suffix match at all, first throws
        // NoSuchElementException.
        return activities.map { it.name }.let { names ->
            names.firstOrNull { activityName ->
                activityName.contains(context.packageName) && activityName.endsWith(homeActivityClass)
            } ?: names.first { it.endsWith(homeActivityClass) }
        }
    }

    fun setMainActivityBackPressedListener(activity: Activity) {
        if (activity !is AppCompatActivity) {
            return
        }
        activity.lifecycleScope.launchWhenCreated {
            val exitDialogMode = dataSourceManager.getExitDialogMode()
            val homeActivityClassName = getHomeActivityClass(activity)
            // The back-press callback is registered only on the home activity, only when exit
            // dialogs are enabled, and with the activity as owner so it goes away with it.
            if (homeActivityClassName == activity.javaClass.name && exitDialogMode != ExitDialogMode.DISABLED) {
                activity.onBackPressedDispatcher.addCallback(activity, RouterSetMainActivityBackPressedListenerCallbackClosure1x1(activity, exitDialogMode, this@Router))
            }
        }
    }



    fun showHappyMoment(activity: AppCompatActivity, happyMomentMode: HappyMomentMode?, callback: () -> Unit) {
        // Skips the call while a previous happy moment is still running, so prompts cannot
        // overlap; in that case the callback is not called.
        if (jobHappyMomentShow.isActive()) {
            return
        }
        jobHappyMomentShow = activity.lifecycleScope.launchWhenStarted {
            val happyMomentCapping = dataSourceManager.getHappyMomentCapping()

            // With capping 3, calls 1 and 2 only store the counter and run the callback. Call 3
            // reaches 3, which is not < 3, so the counter resets to 0 and the prompt shows. A
            // capping of 0 or 1 shows on every call.
            val happyMomentSessionCounter = dataSourceManager.getHappyMomentSessionCounter() + 1

            if (happyMomentSessionCounter < happyMomentCapping) {
                dataSourceManager.updateHappyMomentSessionCounter(happyMomentSessionCounter)
                callback()
                return@launchWhenStarted
            }

            dataSourceManager.updateHappyMomentSessionCounter(0)

            // An explicit mode overrides the configured happy-moment mode.
            val mode = happyMomentMode ?: dataSourceManager.getHappyMomentMode()


            when(mode) {
                HappyMomentMode.RATE_US_INTERSTITIAL -> {
                    showRateDialog(activity, null, RouterShowHappyMomentClosure1x1(this@Router, activity, callback))
                }
                HappyMomentMode.INTERSTITIAL -> {
                   setInterstitialObserver(activity, navigateAfterInterstitial = RouterShowHappyMomentClosure1x2(callback))
                }
                HappyMomentMode.RATE_US -> {
                    showRateDialog(activity, null, RouterShowHappyMomentClosure1x3(callback))
                }
            }
        }
    }
}
