/*
 * Exposes the purchase manager's purchase status and product details as view-model-scoped state
 * flows for an offer page, and derives whether the purchase button is enabled. The button flow
 * combines the purchase status with a loading flag that the screen sets through setLoading. A
 * collector started at construction sends an analytics event whenever product details arrive
 * successfully.
 */
package com.zendavia.jedy_core_sdk.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OfferPageViewModel: ViewModel() {

    /**
     * With WhileSubscribed, the upstream is collected only while something subscribes; before the
     * first emission the value is Result.Initial.
     */
    val purchaseStatus: StateFlow<Result<PurchaseState>> =
        InAppPurchaseManager.purchaseStatus
            .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = Result.Initial)

    val skuDetails: StateFlow<Result<SkuDetails>> =
        InAppPurchaseManager.skuDetails
            .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = Result.Initial)

    private val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()

    /**
     * The button is enabled only while the status value is NOT_PURCHASED and no load is in
     * progress; it starts false, so it stays disabled until both flows emit.
     */
    val purchaseBtnEnabled: StateFlow<Boolean> = combine(purchaseStatus, loadingState){ status, loading ->
        (status.value == PurchaseState.NOT_PURCHASED) && !loading
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        viewModelScope.launch {
            // This collector subscribes to skuDetails for the view model's whole lifetime, so that
            // flow keeps running. Because StateFlow skips equal values, an identical Success in a
            // row does not send the event twice.
            skuDetails.collect{ result ->
                if (result is Result.Success){
                    // report the offer page as shown once product details are loaded
                    ZendaViaSDK.event("offer_show_page", "product_id", result.data.sku)
                }
            }
        }
    }

    fun setLoading(loading: Boolean){
        _loadingState.value = loading
    }
}
