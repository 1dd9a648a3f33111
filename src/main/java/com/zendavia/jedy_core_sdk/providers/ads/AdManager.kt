/*
 * Holds the SDK's ad state in one process-wide object. init stores the Application.
 * requestConsentAndLoadAds then initializes Mobile Ads and, once that completes, starts loading
 * the interstitial and the exit-dialog native ad and calls onFinish. Load outcomes are published
 * as Result StateFlows. Every end of an interstitial attempt is announced on interstitialAdOnClose
 * and starts the next load, whether the ad was dismissed, failed to show or was never ready.
 * Banners load per request into the caller's container and are destroyed with the caller's
 * lifecycle.
 */
package com.zendavia.jedy_core_sdk.providers.ads

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.ads.requests.BannerRequest
import com.zendavia.jedy_core_sdk.utils.ZendaViaCoroutines
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

/**
 * Google Mobile Ads behind the SDK: the interstitial (launch, resume, happy moment), the native ad the exit
 * dialog waits for, and the native banners the app puts into its containers.
 */
object AdManager {
    /**
     * Set by init; the load coroutines read it, so init must run before requestConsentAndLoadAds
     * or they throw UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    private val _interstitialAdStatus = MutableStateFlow<Result<Unit>>(Result.Initial)
    val interstitialAdStatus: StateFlow<Result<Unit>> = _interstitialAdStatus

    /**
     * null until the first exit-dialog load starts, so this flow never holds Initial.
     */
    private val _nativeAdStatus = MutableStateFlow<Result<Unit>?>(null)
    val nativeAdStatus: StateFlow<Result<Unit>?> = _nativeAdStatus

    /**
     * Default MutableSharedFlow with no replay or buffer, so emit waits for active collectors, and
     * a value emitted with none is dropped.
     */
    private val _interstitialAdOnClose = MutableSharedFlow<Unit>()
    val interstitialAdOnClose: SharedFlow<Unit> = _interstitialAdOnClose

    /**
     * Holds at most one loaded interstitial; showInterstitial takes it out before showing.
     */
    private var interstitialAd: InterstitialAd? = null
    private var exitDialogNativeAd: NativeAd? = null

    fun init(application: Application) {
        this.application = application
    }

    fun requestConsentAndLoadAds(context: Activity, onFinish: () -> Unit) {
        // onFinish runs once both loads have been started, not once they finish.
        MobileAds.initialize(context) {
            loadInterstitial()
            loadExitDialogNativeAd()
            onFinish()
        }
    }

    private fun loadInterstitial() {
        // Set before launching so onInterstitialClosed sees Loading at once and doesn't start a
        // second load.
        _interstitialAdStatus.value = Result.Loading
        ZendaViaCoroutines.applicationScope.launch {
            val adUnit = DataSourceManager.INSTANCE.getAdUnitInterstitial()
            InterstitialAd.load(application, adUnit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    _interstitialAdStatus.value = Result.Success(Unit)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The status stays Error until the next onInterstitialClosed starts a new
                    // load.
                    interstitialAd = null
                    _interstitialAdStatus.value = Result.Error(Exception(loadAdError.message))
                }
            })
        }
    }

    private fun loadExitDialogNativeAd() {
        _nativeAdStatus.value = Result.Loading
        ZendaViaCoroutines.applicationScope.launch {
            val adUnit = DataSourceManager.INSTANCE.getExitDialogAdUnit()
            AdLoader.Builder(application, adUnit)
                .forNativeAd { nativeAd ->
                    exitDialogNativeAd?.destroy()
                    exitDialogNativeAd = nativeAd
                }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        _nativeAdStatus.value = Result.Success(Unit)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        _nativeAdStatus.value = Result.Error(Exception(loadAdError.message))
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    fun showInterstitial(activity: AppCompatActivity) {
        val ad = interstitialAd
        // With no ad ready the close path still runs. Callers waiting on interstitialAdOnClose
        // continue, and a load starts unless one is already running.
        if (ad == null) {
            onInterstitialClosed()
            return
        }
        // Cleared before show so the same ad can never be shown twice.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                ZendaViaCoroutines.applicationScope.launch {
                    // Records the show time once the ad is on screen.
                    DataSourceManager.INSTANCE.updateInterstitialLastTimeShown(LocalDateTime.now())
                }
            }

            override fun onAdDismissedFullScreenContent() {
                onInterstitialClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onInterstitialClosed()
            }
        })
        ad.show(activity)
    }

    // emitted after the caller has subscribed, then the next interstitial is loaded
    private fun onInterstitialClosed() {
        // Emission runs in its own coroutine, so a slow collector never holds up the reload below.
        ZendaViaCoroutines.applicationScope.launch(ZendaViaCoroutines.mainDispatcher) {
            _interstitialAdOnClose.emit(Unit)
        }
        // Example: after a dismissed ad the status is Success, not Loading, so a fresh load
        // starts; a close that arrives while a load runs starts none.
        if (_interstitialAdStatus.value !is Result.Loading) loadInterstitial()
    }

    fun createAndShowBanner(lifecycleOwner: LifecycleOwner, bannerRequest: BannerRequest, adStateCallback: AdStateCallback?) {
        val container = bannerRequest.adContainer
        // The loader's callbacks arrive after this coroutine has ended, so they check the
        // lifecycle themselves.
        lifecycleOwner.lifecycleScope.launch {
            val adUnit = DataSourceManager.INSTANCE.getNativeAdUnit()
            AdLoader.Builder(container.context, adUnit)
                .forNativeAd { nativeAd ->
                    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        nativeAd.destroy()
                        return@forNativeAd
                    }
                    val adView = LayoutInflater.from(container.context)
                        .inflate(bannerRequest.config.jedyNative.layout, container, false)
                    (adView as? NativeAdView)?.setNativeAd(nativeAd)
                    // the container's shown ad is destroyed when a new one replaces it, or with the screen
                    val shownAd = container.getTag(R.id.ad_container) as? NativeAd
                    if (shownAd != null) {
                        shownAd.destroy()
                    } else {
                        // Only a container with no ad yet adds the observer. The observer reads
                        // the tag when ON_DESTROY fires, so it destroys whichever ad is shown at
                        // that time.
                        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY) (container.getTag(R.id.ad_container) as? NativeAd)?.destroy()
                        })
                    }
                    // Stored before the view swap so the next replacement and the destroy observer
                    // find this ad.
                    container.setTag(R.id.ad_container, nativeAd)
                    container.removeAllViews()
                    container.addView(adView)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        // A null callback makes both events no-ops.
                        adStateCallback?.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        adStateCallback?.onAdFailedToLoad(loadAdError.message)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
}
