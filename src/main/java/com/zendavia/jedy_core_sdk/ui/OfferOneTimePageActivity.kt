/*
 * Shows a one-time purchase offer whose layout and feature-row layout are picked at runtime from a
 * layout id held by DataSourceManager. onCreate runs the setup steps in a fixed order inside a
 * coroutine: choose the layout, bind views, set their initial state, attach the features adapter,
 * wire the click listeners, then start collecting the view model's flows. The purchase button
 * starts a purchase through InAppPurchaseManager, and the close button leaves through Router. The
 * launch intent records whether the page was opened from the splash screen, and navigateNext reads
 * that flag back.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.Router
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.ui.adapter.OfferFeaturesAdapter
import com.zendavia.jedy_core_sdk.utils.BindingAdapters
import com.zendavia.jedy_core_sdk.utils.GeneralUtil

class OfferOneTimePageActivity: AppCompatActivity() {
    companion object {
        /**
         * The class name prefix keeps this extra key from colliding with keys other components put
         * on the same intent.
         */
        private val ARG_FROM_SPLASH_SCREEN = "${OfferOneTimePageActivity::class.java.name}.ARG_FROM_SPLASH_SCREEN"

        /**
         * navigateNext reads this flag back and treats a missing extra as false.
         */
        fun getIntent(context: Context, fromSplashActivity: Boolean) =
            Intent(context, OfferOneTimePageActivity::class.java).apply{
            putExtra(ARG_FROM_SPLASH_SCREEN, fromSplashActivity)
        }
    }


    internal val viewModel: OfferOneTimePageViewModel by viewModels()

    /**
     * These lateinit views are set in getViewsReferences; reading one before that call throws
     * UninitializedPropertyAccessException. The internal ones can also be reached from other
     * classes in the module.
     */
    internal lateinit var offerOneTimePageSwipeToRefresh: SwipeRefreshLayout
    internal lateinit var offerOneTimePageCloseBtn: ImageButton
    internal lateinit var offerOneTimePagePurchaseBtn: Button
    internal lateinit var offerOneTimePagePurchaseBtnPb: ProgressBar
    private lateinit var offerOneTimePagePurchaseDescriptionText: TextView
    internal lateinit var offerOneTimePageHeaderSubtitleText: TextView
    internal lateinit var offerOneTimePagePurchaseAmountText: TextView
    internal lateinit var offerOneTimePagePurchaseAmountOneTimeText: TextView
    private lateinit var offerOneTimePageFeaturesList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order matters: the layout must be set before findViewById, and every later step
        // touches the lateinit views. The layout id is fetched in this coroutine before any of
        // that happens.
        lifecycleScope.launchWhenCreated {
            val offerOneTimePageLayoutId = DataSourceManager.INSTANCE.getOneTimeLayoutId()

            setLayout(offerOneTimePageLayoutId)

            getViewsReferences()

            setupViewsInitialState()

            initOfferFeaturesAdapter(offerOneTimePageLayoutId)

            initListeners()

            initObservers()
        }

        // This runs in its own coroutine, so it does not wait for the layout setup above to
        // finish.
        lifecycleScope.launchWhenStarted {
            Router.getInstance(this@OfferOneTimePageActivity).setFirstOfferLaunched()
        }

    }

    private fun setLayout(offerOneTimePageLayoutId: String) {
        // With an empty id the name is "zendavia_activity_offer_one_time_page". With id "b" it
        // becomes "zendavia_activity_offer_one_time_page_b".
        val layoutName =
            "zendavia_activity_offer_one_time_page${
                if (offerOneTimePageLayoutId.isEmpty()) "" else {
                    "_${offerOneTimePageLayoutId}"
                }
            }"

        // GeneralUtil converts the built name into the layout resource id that gets inflated.
        setContentView(
            GeneralUtil.getLayoutIdByName(
                this@OfferOneTimePageActivity,
                layoutName)
        )
    }

    /**
     * Every layout variant must contain all of these ids. If one is absent, findViewById returns
     * null and assigning it to the non-null property fails at runtime.
     */
    private fun getViewsReferences(){
        offerOneTimePageSwipeToRefresh = findViewById(R.id.offer_one_time_page_swipe_to_refresh)
        offerOneTimePageCloseBtn = findViewById(R.id.offer_one_time_page_close_btn)
        offerOneTimePagePurchaseBtn = findViewById(R.id.offer_one_time_page_purchase_btn)
        offerOneTimePagePurchaseBtnPb = findViewById(R.id.offer_one_time_page_purchase_btn_pb)
        offerOneTimePagePurchaseDescriptionText = findViewById(R.id.offer_one_time_page_purchase_description_text)
        offerOneTimePageHeaderSubtitleText = findViewById(R.id.offer_one_time_page_header_subtitle_text)
        offerOneTimePagePurchaseAmountText = findViewById(R.id.offer_one_time_page_purchase_amount_text)
        offerOneTimePagePurchaseAmountOneTimeText = findViewById(R.id.offer_one_time_page_purchase_amount_one_time_text)
        offerOneTimePageFeaturesList = findViewById(R.id.offer_one_time_page_features_list)
    }

    private fun setupViewsInitialState(){
        offerOneTimePageSwipeToRefresh.isEnabled = false
        // Turns on the strike style that BindingAdapters applies to the amount text.
        BindingAdapters.setStrike(offerOneTimePagePurchaseAmountText, true)
    }

    private fun initListeners(){
        offerOneTimePagePurchaseBtn.setOnClickListener {
            // The click does nothing unless skuDetails currently holds Result.Success. The
            // analytics event is sent after the purchase call, using that product's sku.
            val value = viewModel.skuDetails.value
            if (value is Result.Success) {
                InAppPurchaseManager.purchase(this@OfferOneTimePageActivity, value.data)
                val id = value.data.sku
                ZendaViaSDK.event("offer_onetime_free_trail_button_clicked", "product_id", id)
            }
        }

        offerOneTimePageCloseBtn.setOnClickListener {
            // The page navigates before the event is logged. If the current result carries no
            // data, the ?. chain yields null and no event is sent.
            navigateNext()
            viewModel.skuDetails.value.value?.sku?.let{ id ->
                ZendaViaSDK.event("offer_onetime_close_button_clicked", "product_id", id)
            }
        }
    }

    private fun initOfferFeaturesAdapter(offerOneTimePageLayoutId: String) {

        // Uses the same suffix rule as setLayout: an empty id gives
        // "zendavia_item_one_time_feature", and id "b" gives "zendavia_item_one_time_feature_b".
        val featureItemLayoutName =
            "zendavia_item_one_time_feature${
                if (offerOneTimePageLayoutId.isEmpty()) ""
                else "_${offerOneTimePageLayoutId}"
            }"

        val offerFeaturesAdapter = OfferFeaturesAdapter(
            GeneralUtil.getLayoutIdByName(
                this@OfferOneTimePageActivity,
                featureItemLayoutName
            )
        )
        offerOneTimePageFeaturesList.adapter = offerFeaturesAdapter

        // The handler object gets both the adapter and this activity and runs in a coroutine tied
        // to the created state.
        lifecycleScope.launchWhenCreated(
            OfferOneTimePageActivityInitOfferFeaturesAdapterClosure(
                offerFeaturesAdapter,
                this@OfferOneTimePageActivity
            )
        )

    }

    /**
     * collect suspends for as long as its flow keeps going, so each flow gets its own coroutine
     * and no flow blocks the next. launchWhenStarted pauses collection while the activity is
     * stopped.
     */
    private fun initObservers(){

        lifecycleScope.launchWhenStarted {
            viewModel.purchaseStatus.collect(OfferOneTimePageActivityInitObserversClosure1x1(this@OfferOneTimePageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.skuDetails.collect(OfferOneTimePageActivityInitObserversClosure2x1(this@OfferOneTimePageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.skuDetailsSubs.collect(OfferOneTimePageActivityInitObserversClosure3x1(this@OfferOneTimePageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.skuFullPriceDetails.collect(OfferOneTimePageActivityInitObserversClosure4x1(this@OfferOneTimePageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.loadingState.collect(OfferOneTimePageActivityInitObserversClosure5x1(this@OfferOneTimePageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.purchaseBtnEnabled.collect(OfferOneTimePageActivityInitObserversClosure6x1(this@OfferOneTimePageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.onTimeEnd.collect(OfferOneTimePageActivityInitObserversClosure7x1(this@OfferOneTimePageActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.timer.collect(OfferOneTimePageActivityInitObserversClosure8x1(this@OfferOneTimePageActivity))
        }

    }

    internal fun navigateNext() {
        // Loading is set on before Router closes the page. The splash flag defaults to false when
        // the extra is absent.
        viewModel.setLoading(true)
        Router.getInstance(this)
            .closeOfferPageActivity(
                this,
                intent.getBooleanExtra(ARG_FROM_SPLASH_SCREEN, false),
                false
            )
    }

}
