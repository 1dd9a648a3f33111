/*
 * Shows a paywall screen that offers one in-app product or subscription, loads its layout by a
 * configurable suffix and hands purchase or skip actions to the billing manager and the Router. In
 * onCreate a coroutine sets the layout, finds the views, attaches the links, sets up the feature
 * list, and then wires the listeners and the ViewModel collectors, in that order. The ViewModel's
 * skuDetails flow is the shared state: the purchase button, the analytics events and the
 * collectors all read it. The static getDescriptionText builds the price and period sentence from
 * SkuDetails and can be used without an activity instance.
 */
package com.zendavia.jedy_core_sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.SkuDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.Router
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.ClickableLink
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.providers.purchases.SubscriptionPeriod
import com.zendavia.jedy_core_sdk.ui.adapter.OfferFeaturesAdapter
import com.zendavia.jedy_core_sdk.utils.CANCEL_ANY_TIME_LINK
import com.zendavia.jedy_core_sdk.utils.GeneralUtil
import kotlinx.coroutines.launch
import org.threeten.bp.Period

internal class OfferPageActivity : AppCompatActivity() {

    /**
     * Every lateinit view below is assigned only in getViewsReferences, so reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var offerPageSwipeToRefresh: SwipeRefreshLayout

    internal lateinit var offerPageCloseBtn: ImageButton
    internal lateinit var offerPagePurchaseBtn: Button
    internal lateinit var offerPagePurchaseBtnPb: ProgressBar
    internal lateinit var offerPageTryLimitedVersionBtn: TextView
    private lateinit var offerPageTermsPrivacyAgreeText: TextView
    internal lateinit var offerPagePurchaseDescriptionText: TextView
    internal lateinit var offerPageSubscriptionAutoRenewText: TextView

    private lateinit var offerPageFeaturesList: RecyclerView

    companion object {
        /**
         * Keys are prefixed with the fully qualified class name, giving for example
         * "com.zendavia.jedy_core_sdk.ui.OfferPageActivity.ARG_FIRST_LAUNCH", so they cannot clash
         * with extras from other screens.
         */
        internal val ARG_FIRST_LAUNCH: String =
            OfferPageActivity::class.java.name + ".ARG_FIRST_LAUNCH"
        private val ARG_FROM_SPLASH_SCREEN: String =
            OfferPageActivity::class.java.name + ".ARG_FROM_SPLASH_SCREEN"

        private val ARG_MANUAL_START: String =
            OfferPageActivity::class.java.name + ".ARG_MANUAL_START"

        /**
         * Opens the page as a manual start, with the first-launch and splash flags false, so
         * navigateNext later tells the Router it was not reached from the splash screen.
         */
        fun openOfferPage(activity: Activity) {
            activity.startActivity(
                getIntent(
                    context = activity,
                    firstLaunch = false,
                    fromSplashActivity = false,
                    manualStart = true
                )
            )
        }

        /**
         * Callers must set all three flags explicitly, and navigateNext reads two of them back
         * from the intent.
         */
        fun getIntent(
            context: Context,
            firstLaunch: Boolean,
            fromSplashActivity: Boolean,
            manualStart: Boolean
        ): Intent {
            val intent = Intent(context, OfferPageActivity::class.java)
            intent.putExtra(ARG_FIRST_LAUNCH, firstLaunch)
            intent.putExtra(ARG_FROM_SPLASH_SCREEN, fromSplashActivity)
            intent.putExtra(ARG_MANUAL_START, manualStart)
            return intent
        }

        @JvmStatic
        fun getDescriptionText(context: Context, skuDetails: SkuDetails?): CharSequence? {
            // For a one-time product the price and the one-time label are joined by the slash
            // template, and only the label part is bolded.
            if (skuDetails?.type == "inapp") {
                val oneTimeOfferText =
                    context.getString(R.string.jedy_apps_sdk_offer_one_time_page_desc_text)
                val fullText = context.getString(
                    R.string.jedy_apps_sdk_ph_2_spaced_slash,
                    skuDetails.price,
                    oneTimeOfferText
                )
                return GeneralUtil.boldTextPart(
                    fullText,
                    oneTimeOfferText
                )
            } else if (skuDetails?.type == "subs") {
                // first throws NoSuchElementException when no SubscriptionPeriod key equals the
                // reported period; the error is logged to Crashlytics with the SKU details and
                // period null is used instead of crashing.
                val period = try {
                    SubscriptionPeriod.values().first { it.key == skuDetails.subscriptionPeriod }
                } catch (e: Throwable) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.log("Error while determining subscription period")
                    crashlytics.setCustomKey("sku_details", skuDetails.toString())
                    crashlytics.setCustomKey("subscription_period", skuDetails.subscriptionPeriod)
                    crashlytics.recordException(e)
                    null
                }
                // A null or unmatched period falls to the else branch, which shows the raw
                // subscriptionPeriod string from billing unchanged.
                val subscriptionEntitlement: String = when (period) {
                    SubscriptionPeriod.PER_WEEK -> context.getString(R.string.jedy_apps_sdk_offer_page_week_text)
                    SubscriptionPeriod.PER_FOUR_WEEKS -> context.getString(
                        R.string.jedy_apps_sdk_ph_2_spaced,
                        "4",
                        context.getString(R.string.jedy_apps_sdk_offer_page_weeks_text)
                    )
                    SubscriptionPeriod.PER_MONTH -> context.getString(R.string.jedy_apps_sdk_offer_page_month_text)
                    SubscriptionPeriod.PER_THREE_MONTHS -> context.getString(
                        R.string.jedy_apps_sdk_ph_2_spaced,
                        "3",
                        context.getString(R.string.jedy_apps_sdk_offer_page_months_text)
                    )
                    SubscriptionPeriod.PER_SIX_MONTHS -> context.getString(
                        R.string.jedy_apps_sdk_ph_2_spaced,
                        "6",
                        context.getString(R.string.jedy_apps_sdk_offer_page_months_text)
                    )
                    SubscriptionPeriod.PER_YEAR -> context.getString(R.string.jedy_apps_sdk_offer_page_year_text)
                    else -> skuDetails.subscriptionPeriod
                }

                val freeTrialPeriod = skuDetails.freeTrialPeriod

                // An empty freeTrialPeriod means the product has no trial, so the shorter template
                // with only the price and period is used.
                val result = if (freeTrialPeriod.isEmpty()) {
                    context.getString(
                        R.string.jedy_apps_sdk_offer_page_subscription_info_no_trial_text,
                        skuDetails.price,
                        subscriptionEntitlement
                    )
                } else {
                    // The trial is an ISO-8601 period and only its days field is shown, so "P3D"
                    // parses to 3 and the text receives "3".
                    val freeTrialPeriodParsed = Period.parse(freeTrialPeriod)

                    context.getString(
                        R.string.jedy_apps_sdk_offer_page_subscription_info_text,
                        freeTrialPeriodParsed.days.toString(),
                        context.getString(R.string.jedy_apps_sdk_offer_page_subscription_info_text_1),
                        skuDetails.price,
                        subscriptionEntitlement,
                        context.getString(R.string.jedy_apps_sdk_offer_page_subscription_info_text_2)
                    )

                }
                return result
            }
            return null
        }
    }

    /**
     * The ViewModel is scoped to this activity by viewModels(), so its flows outlive configuration
     * changes.
     */
    private val viewModel: OfferPageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters here: the content view must exist before findViewById, and the views must
        // be assigned before the links, adapter, listeners and collectors use them.
        lifecycleScope.launchWhenCreated {
            val layoutId = DataSourceManager.INSTANCE.getOfferPageLayoutId()
            setLayout(layoutId)
            getViewsReferences()
            setPrivacyPolicyAndTermsLinks()
            setCancelAnyTimeLink()
            setupViewsInitialState()
            initOfferFeaturesAdapter(layoutId)
            initListeners()
            initObservers()
        }
    }

    private fun setLayout(offerPageLayoutId: String) {
        // The suffix selects a layout variant: an empty id gives "zendavia_activity_offer_page"
        // and id "b" gives "zendavia_activity_offer_page_b", resolved by name at runtime.
        val layoutName = if(offerPageLayoutId.isEmpty()){
            "zendavia_activity_offer_page"
        }else
            "zendavia_activity_offer_page_${offerPageLayoutId}"
        setContentView(
            GeneralUtil.getLayoutIdByName(
                this,
                layoutName
            )
        )
        updateStatusBarColor()
    }

    private fun getViewsReferences() {
        offerPageSwipeToRefresh = findViewById(R.id.offer_page_swipe_to_refresh)
        offerPageCloseBtn = findViewById(R.id.offer_page_close_btn)
        offerPagePurchaseBtn = findViewById(R.id.offer_page_purchase_btn)
        offerPagePurchaseBtnPb = findViewById(R.id.offer_page_purchase_btn_pb)
        offerPageTryLimitedVersionBtn = findViewById(R.id.offer_page_try_limited_version_btn)
        offerPageTermsPrivacyAgreeText = findViewById(R.id.offer_page_terms_privacy_agree_text)
        offerPagePurchaseDescriptionText = findViewById(R.id.offer_page_purchase_description_text)
        offerPageSubscriptionAutoRenewText =
            findViewById(R.id.offer_page_subscription_auto_renew_text)
        offerPageFeaturesList = findViewById(R.id.offer_page_features_list)
    }

    /**
     * The swipe gesture is disabled, so the layout's refresh container does not trigger a refresh.
     */
    private fun setupViewsInitialState() {
        offerPageSwipeToRefresh.isEnabled = false
        lifecycleScope.launch {
            // repeatOnLifecycle runs the OfferPageActivitySetupViewsInitialStateClosure1x1 block
            // each time the activity reaches STARTED and cancels it when it drops below.
            lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                OfferPageActivitySetupViewsInitialStateClosure1x1(this@OfferPageActivity)
            )
        }

    }

    private fun updateStatusBarColor() {
        val typedValue = TypedValue()
        // With resolveRefs true a color reference is followed, so typedValue.data holds the final
        // ARGB value applied to the status bar.
        theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, typedValue, true)
        val color = typedValue.data
        window.statusBarColor = color
    }

    private fun setPrivacyPolicyAndTermsLinks() {
        lifecycleScope.launchWhenCreated {
            // The privacy label text and the URL from DataSourceManager are paired as a
            // ClickableLink for the agreement sentence.
            GeneralUtil.setLinkInTheText(
                offerPageTermsPrivacyAgreeText,
                getString(R.string.jedy_apps_sdk_offer_page_terms_privacy_agree_text),
                ClickableLink(
                    getString(R.string.jedy_apps_sdk_offer_page_privacy_text),
                    DataSourceManager.INSTANCE.getPrivacyPolicyUrl()
                )
            )
        }
    }

    private fun setCancelAnyTimeLink() {
        lifecycleScope.launchWhenCreated {
            // Same pattern as the privacy link, but the cancel-anytime phrase is paired with the
            // fixed CANCEL_ANY_TIME_LINK constant.
            GeneralUtil.setLinkInTheText(
                offerPageSubscriptionAutoRenewText,
                getString(R.string.jedy_apps_sdk_offer_page_subscription_auto_renew_text),
                ClickableLink(
                    getString(R.string.jedy_apps_sdk_offer_page_cancel_anytime),
                    CANCEL_ANY_TIME_LINK
                )
            )
        }
    }

    private fun initListeners() {
        // Purchasing only proceeds when skuDetails holds Result.Success; while it is loading or
        // failed, the click does nothing and no event is sent.
        offerPagePurchaseBtn.setOnClickListener {
            val skuDetailsLoadResult = viewModel.skuDetails.value
            if (skuDetailsLoadResult is Result.Success) {
                InAppPurchaseManager.purchase(this, skuDetailsLoadResult.data)
                val skuProductId = skuDetailsLoadResult.data.sku
                ZendaViaSDK.event(
                    "offer_free_trail_button_clicked",
                    "product_id",
                    skuProductId
                )
            }
        }

        // The screen is left first, then OfferPageActivityInitListenersClosure2x1 is queued to run
        // once the activity is at least STARTED.
        offerPageTryLimitedVersionBtn.setOnClickListener {
            navigateNext()

            lifecycleScope.launchWhenStarted(
                OfferPageActivityInitListenersClosure2x1(this@OfferPageActivity)
            )

            // The event is reported only when a SKU id is available, so a failed or pending load
            // sends nothing.
            val skuProductId = viewModel.skuDetails.value.value?.sku
            skuProductId?.let {
                ZendaViaSDK.event(
                    "offer_limited_version_button_clicked",
                    "product_id",
                    skuProductId
                )
            }
        }

        // Closing behaves like the limited-version path, minus the extra lifecycle block.
        offerPageCloseBtn.setOnClickListener {
            navigateNext()
            val skuProductId = viewModel.skuDetails.value.value?.sku
            skuProductId?.let {
                ZendaViaSDK.event(
                    "offer_close_button_clicked",
                    "product_id",
                    skuProductId
                )
            }
        }
    }

    /**
     * The item layout name follows the same suffix rule as the page layout, so a variant page gets
     * its matching feature row.
     */
    private fun initOfferFeaturesAdapter(offerPageLayoutId: String) {
        val layoutName = if(offerPageLayoutId.isEmpty()){
            "zendavia_item_offer_feature"
        }else
            "zendavia_item_offer_feature_${offerPageLayoutId}"
        val adapter = OfferFeaturesAdapter(
            GeneralUtil.getLayoutIdByName(
                this,
                layoutName
            )
        )
        offerPageFeaturesList.adapter = adapter
        lifecycleScope.launchWhenCreated(
            OfferPageActivityInitOfferFeaturesAdapterClosure(adapter, this@OfferPageActivity)
        )
    }

    /**
     * Each flow is collected in its own coroutine because collect suspends for as long as the flow
     * is active, so a single coroutine would never reach the later collectors; launchWhenStarted
     * pauses them while the activity is below STARTED.
     */
    private fun initObservers() {
        lifecycleScope.launchWhenStarted {
            viewModel.purchaseStatus.collect(OfferPageActivityInitObserversClosure1x1(this@OfferPageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.skuDetails.collect(OfferPageActivityInitObserversClosure2x1(this@OfferPageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.loadingState.collect(OfferPageActivityInitObserversClosure3x1(this@OfferPageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.purchaseBtnEnabled.collect(
                OfferPageActivityInitObserversClosure4x1(
                    this@OfferPageActivity
                )
            )
        }
    }

    internal fun navigateNext() {
        // Loading is set to true before routing, so the loading state changes while the Router
        // closes the screen; both intent flags default to false when they are absent.
        viewModel.setLoading(true)
        Router.getInstance(this).closeOfferPageActivity(
            this,
            intent.getBooleanExtra(ARG_FROM_SPLASH_SCREEN, false),
            intent.getBooleanExtra(ARG_MANUAL_START, false)
        )
    }
}
