/*
 * Connects to Google Play Billing, loads the purchase state and three kinds of SKU details into
 * state flows, and reloads any flow left in error when the app returns to the foreground. One
 * instance is built through the companion's init, and the companion forwards every public member
 * to it. On construction, billing connects only if a one-time or in-app SKU is configured;
 * otherwise all four flows get the same error. Each loader cancels its previous job and publishes
 * Loading, then Success or Error, from a flow run on the IO dispatcher. A shared coroutine scope
 * runs all this work, and close ends the connection and cancels that scope.
 */
package com.zendavia.jedy_core_sdk.providers.purchases

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.analytics.AnalyticsConstants
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class InAppPurchaseManager private constructor(application: Application, internal val dataSourceManager: DataSourceManager) :
    BillingClientStateListener,
    PurchasesUpdatedListener,
    Closeable,
    IInAppPurchaseManager, LifecycleEventObserver {

    /**
     * Every accessor here throws IllegalStateException if init has not run or close has since
     * cleared INSTANCE.
     */
    companion object : IInAppPurchaseManager {
        private const val TAG = "InAppPurchaseManager"
        private const val RETRY_DELAY = 4000L

        /**
         * Unanchored and case-sensitive, so "premium_one_time" matches but "ONETIME" does not.
         */
        internal val ONE_TIME_PURCHASE_IDENTIFIER = Regex("onetime|one_time")

        @Volatile
        internal var INSTANCE: InAppPurchaseManager? = null

        internal fun init(application: Application) {
            synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = InAppPurchaseManager(application, DataSourceManager.INSTANCE)
                }
            }
        }

        override val purchaseStatus: StateFlow<Result<PurchaseState>>
            get() = INSTANCE?.purchaseStatus ?: throw IllegalStateException("InAppPurchaseManager was not initialized")

        override val skuDetails: StateFlow<Result<SkuDetails>>
            get() = INSTANCE?.skuDetails ?: throw IllegalStateException("InAppPurchaseManager was not initialized")

        override val skuOneTimeDetails: StateFlow<Result<SkuDetails>>
            get() = INSTANCE?.skuOneTimeDetails ?: throw IllegalStateException("InAppPurchaseManager was not initialized")

        override val skuFullPriceDetails: StateFlow<Result<SkuDetails>>
            get() = INSTANCE?.skuFullPriceDetails
                ?: throw IllegalStateException("InAppPurchaseManager was not initialized")

        override fun purchase(
            activity: Activity,
            skuDetails: SkuDetails,
        ): Boolean = INSTANCE?.purchase(activity, skuDetails)
            ?: throw IllegalStateException("InAppPurchaseManager was not initialized")
    }

    private var jobPurchaseStatusLoading: Job? = null
    private var jobSkuDetailsLoading: Job? = null
    private var jobSkuFullPriceDetailsLoading: Job? = null
    private var jobSkuOneTimeDetailsLoading: Job? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    internal val _purchaseStatus = MutableStateFlow<Result<PurchaseState>>(Result.Initial)
    override val purchaseStatus = _purchaseStatus.asStateFlow()

    internal val _skuDetails = MutableStateFlow<Result<SkuDetails>>(Result.Initial)
    override val skuDetails = _skuDetails.asStateFlow()

    internal val _skuOneTimeDetails = MutableStateFlow<Result<SkuDetails>>(Result.Initial)
    override val skuOneTimeDetails = _skuOneTimeDetails.asStateFlow()

    internal val _skuFullPriceDetails = MutableStateFlow<Result<SkuDetails>>(Result.Initial)
    override val skuFullPriceDetails = _skuFullPriceDetails.asStateFlow()

    /**
     * Registers this object as the purchase listener, so onPurchasesUpdated receives the outcome
     * of every launched billing flow; pending purchases are enabled, so PENDING states can occur.
     */
    internal val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Filled by querySkuDetails and keyed by SKU id; a repeated query for the same id replaces the
     * earlier entry.
     */
    internal val skuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()

    /**
     * The SKU checks run on the Default dispatcher, while the status collector and lifecycle
     * observer are set up immediately without waiting for them.
     */
    init {
        scope.launch {
            val onetimeSku = dataSourceManager.getOnetimeDefaultSku()
            if (onetimeSku.isNotEmpty()) {
                connectBillingService()
                return@launch
            }

            val inAppSku = dataSourceManager.getInAppPurchaseSkuName()
            if (inAppSku.isNotEmpty()) {
                connectBillingService()
                return@launch
            }

            // One shared error object marks all four flows, so retryIfError later treats each as
            // failed.
            val error = Result.Error(IllegalStateException("Sku is not available"))
            _purchaseStatus.emit(error)
            _skuDetails.emit(error)
            _skuOneTimeDetails.emit(error)
            _skuFullPriceDetails.emit(error)
        }

        subscribeForUserStatus()
        // An observer added here also receives events up to the current state, so an already
        // started process calls retryIfError at once; it does nothing until the client is ready.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Returns true only when the billing screen launched with an OK code; the purchase result
     * arrives later through onPurchasesUpdated.
     */
    override fun purchase(
        activity: Activity,
        skuDetails: SkuDetails,
    ): Boolean {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        return billingClient.launchBillingFlow(activity, params).responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Cancelling the scope also stops every other coroutine launched in it, including the status
     * collector. After INSTANCE is cleared, the companion accessors throw until init runs again.
     */
    override fun close() {
        jobPurchaseStatusLoading?.cancel()
        jobSkuDetailsLoading?.cancel()
        billingClient.endConnection()
        scope.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        INSTANCE = null
    }

    /****
     *  BillingClientStateListener
     ***/

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        scope.launch(block = InAppPurchaseManagerOnBillingSetupFinishedClosure(billingResult, this))
    }

    /**
     * Each disconnect schedules another connection attempt after RETRY_DELAY (4000 ms, or 4
     * seconds), so repeated drops keep retrying.
     */
    override fun onBillingServiceDisconnected() {
        scope.launch {
            delay(RETRY_DELAY)
            connectBillingService()
        }
    }

    /****
     *  PurchasesUpdatedListener
     ***/
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Non-OK results and empty or null purchase lists change nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.firstOrNull()?.let { purchase ->
                scope.launch {
                    // Acts only when the status already holds a Success, so an update during
                    // loading or after an error is ignored.
                    if (_purchaseStatus.value !is Result.Success) return@launch

                    // The SKU names of all purchases are joined with commas, but revenue and the
                    // resulting state come from the first purchase only.
                    val skuName =
                        purchases.flatMap { purchase -> purchase.skus }.joinToString(",", transform = InAppPurchaseManagerOnPurchasesUpdatedSkusClosure1x1x2)
                    val purchaseDetails = extractRevenueFromSkuDetails(purchase)
                    val params = bundleOf(
                        AnalyticsConstants.IAP_EVENT_SKU to skuName,
                        AnalyticsConstants.IAP_EVENT_CURRENCY to purchaseDetails.currencyCode,
                        AnalyticsConstants.IAP_EVENT_REVENUE to purchaseDetails.revenue,
                    )
                    ZendaViaSDK.event(AnalyticsConstants.IAP_EVENT, params)

                    // Handling the purchase on the IO dispatcher may acknowledge it before the new
                    // state is published.
                    val state = withContext(Dispatchers.IO, InAppPurchaseManagerOnPurchasesUpdatedSkuStatusClosure1x1x1(this@InAppPurchaseManager, purchase))
                    _purchaseStatus.emit(Result.Success(state))
                }
            }
        }
    }

    /**
     * Carries the revenue and currency code reported in the purchase analytics event.
     */
    data class PurchaseDetails(val revenue: Double, val currencyCode: String)

    private suspend fun extractRevenueFromSkuDetails(purchase: Purchase) =
        withContext(Dispatchers.IO, InAppPurchaseManagerExtractRevenueFromSkuDetailsClosure2(purchase, this))

    /**
     * Converts micros to currency units, for example 4990000 gives 4.99. A non-empty free trial
     * period gives 0.0.
     */
    internal fun getRevenueIfPurchaseIsntTrial(skuDetails: SkuDetails): Double {
        val freeTrialPeriod: String = skuDetails.freeTrialPeriod
        return if (freeTrialPeriod.isEmpty()) {
            skuDetails.priceAmountMicros / 1000000.0
        } else {
            0.0
        }
    }

    private fun connectBillingService() {
        billingClient.startConnection(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            retryIfError()
        }
    }

    /**
     * Reloads only flows in the Error state, so Initial, Loading and Success values are left
     * alone. Nothing happens while the client is not ready.
     */
    private fun retryIfError() {
        if (billingClient.isReady) {
            if (_purchaseStatus.value is Result.Error) getPurchaseStatus()

            if (_skuDetails.value is Result.Error) getSkuDetails(false)

            if (_skuOneTimeDetails.value is Result.Error) getSkuDetails(true)

            if (_skuFullPriceDetails.value is Result.Error) getFullPriceSkuDetails()
        }
    }

    /**
     * Cancelling the earlier job keeps an older load from overwriting a newer one.
     */
    internal fun getPurchaseStatus() {
        jobPurchaseStatusLoading?.cancel()

        val skuInfoLoadFlow = flow<PurchaseState> {
            val purchases = queryPurchases().map {
                handlePurchase(it)
            }

            // PURCHASED outranks PENDING, for example [PENDING, PURCHASED] gives PURCHASED and
            // [NOT_PURCHASED, PENDING] gives PENDING; an empty list gives NOT_PURCHASED.
            val purchaseState = when {
                purchases.any { it == PurchaseState.PURCHASED } -> PurchaseState.PURCHASED
                purchases.any { it == PurchaseState.PENDING } -> PurchaseState.PENDING
                else -> PurchaseState.NOT_PURCHASED
            }

            emit(purchaseState)
        }
        // Any exception from the queries or acknowledgement becomes Result.Error rather than
        // escaping the scope.
        val flow = skuInfoLoadFlow.map<PurchaseState, Result<PurchaseState>> { Result.Success(it) }
            .onStart { emit(Result.Loading) }
            .catch { emit(Result.Error(it)) }
            .flowOn(Dispatchers.IO)

        jobPurchaseStatusLoading = scope.launch(block = InAppPurchaseManagerGetPurchaseStatusClosure(flow, this))
    }

    /**
     * The one-time and regular variants keep separate jobs, so loading one never cancels the
     * other.
     */
    internal fun getSkuDetails(isOneTime: Boolean) {
        if(isOneTime) {
            jobSkuOneTimeDetailsLoading?.cancel()
        } else {
            jobSkuDetailsLoading?.cancel()
        }

        val skuDetailsFlow = flow(InAppPurchaseManagerGetSkuDetailsSkuDetailsFlowClosure(isOneTime, this))
            .map<SkuDetails, Result<SkuDetails>> { Result.Success(it) }
            .onStart { emit(Result.Loading) }
            .catch { emit(Result.Error(it)) }
            .flowOn(Dispatchers.IO)

        if(isOneTime) {
            jobSkuOneTimeDetailsLoading = scope.launch(block = InAppPurchaseManagerGetSkuDetailsClosure(skuDetailsFlow, this))
        } else {
            jobSkuDetailsLoading = scope.launch(block = InAppPurchaseManagerGetSkuDetailsClosure2(skuDetailsFlow, this))
        }
    }

    /**
     * An empty configured SKU throws inside the flow, so it is published as Result.Error, not
     * thrown to the caller.
     */
    internal fun getFullPriceSkuDetails() {
        jobSkuFullPriceDetailsLoading?.cancel()

        val skuDetailsFlow = flow {
            val sku = dataSourceManager.getFullPriceSku()
            if (sku.isEmpty()) {
                throw IllegalStateException("SKU is not set, skipping...")
            }

            emit(querySkuDetails(sku, BillingClient.SkuType.INAPP))
        }.map<SkuDetails, Result<SkuDetails>> { Result.Success(it) }
            .onStart { emit(Result.Loading) }
            .catch { emit(Result.Error(it)) }
            .flowOn(Dispatchers.IO)

        jobSkuFullPriceDetailsLoading = scope.launch(block = InAppPurchaseManagerGetFullPriceSkuDetailsClosure(skuDetailsFlow, this))
    }

    /**
     * Throws on a non-OK code. A null list fails requireNotNull, and an empty list fails first().
     * Each loader's catch turns these into Result.Error.
     */
    internal suspend fun querySkuDetails(
        skuId: String,
        skuType: String,
    ): SkuDetails {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(skuId))
            .setType(skuType)
            .build()

        val result = billingClient.querySkuDetails(params)
        val billingResult = result.billingResult
        val skuDetailsList = result.skuDetailsList

        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw IllegalStateException("Response is not OK")
        } else {
            val skuDetails = requireNotNull(skuDetailsList).first()
            skuDetailsMap[skuId] = skuDetails
            return skuDetails
        }
    }

    /**
     * Runs the subscription query and then the in-app query. Either non-OK code fails the whole
     * call. Subscription purchases come before in-app ones.
     */
    private suspend fun queryPurchases(): List<Purchase> {
        val resultSubs = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        val resultOneTime = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)

        return if (resultSubs.billingResult.responseCode != BillingClient.BillingResponseCode.OK ||
            resultOneTime.billingResult.responseCode != BillingClient.BillingResponseCode.OK
        ) {
            throw IllegalStateException("Response is not OK")
        } else {
            resultSubs.purchasesList + resultOneTime.purchasesList
        }
    }

    private fun subscribeForUserStatus() {
        scope.launch {
            // A StateFlow never completes, so this collector runs until the scope is cancelled.
            _purchaseStatus.collect(InAppPurchaseManagerSubscribeForUserStatusClosure1x1(this@InAppPurchaseManager))
        }
    }

    /**
     * Reads purchase state from the store. Only purchased and unacknowledged items cause a network
     * call, so loading the status also acknowledges new purchases.
     */
    internal suspend fun handlePurchase(purchase: Purchase): PurchaseState {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                return if (purchase.isAcknowledged) {
                    // purchase acknowledged
                    PurchaseState.PURCHASED
                } else {
                    // acknowledge
                    acknowledgePurchase(purchase)
                }
            }
            Purchase.PurchaseState.PENDING -> {
                return PurchaseState.PENDING
            }
            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                return PurchaseState.NOT_PURCHASED
            }
        }
        return PurchaseState.NOT_PURCHASED
    }

    /**
     * A failed acknowledgement reports NOT_PURCHASED for that purchase. It is not retried here,
     * only on the next status load.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase): PurchaseState {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        val result = billingClient.acknowledgePurchase(params)
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            PurchaseState.PURCHASED
        } else {
            PurchaseState.NOT_PURCHASED
        }
    }
}
