/*
 * Backs a one-time offer screen with a countdown text, an end signal, purchase and product state,
 * and whether the buy button is enabled. Init starts two coroutines in viewModelScope: one ticks
 * from now to the stored offer end time, the other logs a page-show event when one-time product
 * details load. The button state combines purchase status with the loading flag that callers set
 * through setLoading.
 */
package com.zendavia.jedy_core_sdk.ui

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import com.zendavia.jedy_core_sdk.providers.purchases.PurchaseState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

internal class OfferOneTimePageViewModel : ViewModel() {

    private val _timer = MutableStateFlow<String?>(null)
    val timer: StateFlow<String?> = _timer.asStateFlow()

    /**
     * Replay of one lets a collector that subscribes after the countdown finished still receive
     * the end signal.
     */
    private val _onTimeEnd = MutableSharedFlow<Unit>(replay = 1)
    val onTimeEnd: SharedFlow<Unit> = _onTimeEnd.asSharedFlow()

    /**
     * WhileSubscribed collects the upstream only while this flow has subscribers, and
     * Result.Initial is the value until the upstream first emits.
     */
    val purchaseStatus = InAppPurchaseManager.purchaseStatus
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Result.Initial)

    val skuDetails = InAppPurchaseManager.skuOneTimeDetails
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Result.Initial)

    val skuDetailsSubs = InAppPurchaseManager.skuDetails
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Result.Initial)

    val skuFullPriceDetails = InAppPurchaseManager.skuFullPriceDetails
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Result.Initial)

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * True only when the purchase status value is NOT_PURCHASED and nothing is loading, and false
     * before either flow emits.
     */
    val purchaseBtnEnabled = combine(purchaseStatus, loadingState) { purchaseStatus, isLoading ->
        purchaseStatus.value == PurchaseState.NOT_PURCHASED && !isLoading
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun setLoading(isLoading: Boolean) {
        _loadingState.value = isLoading
    }

    init {
        // Counts down once per second until the offer end time, then signals the end.
        viewModelScope.launch {
            // With no stored end time this coroutine returns, so the timer stays null and the end
            // signal never fires.
            val endTime = DataSourceManager.INSTANCE.getOfferOneTimeEndTime() ?: return@launch
            var now = LocalDateTime.now()
            // An end time already in the past skips the loop and emits the end signal at once.
            while (now.isBefore(endTime)) {
                val nowDiff = Duration.between(now, endTime)
                // Drops the fractional second, so 3725.8 seconds left becomes 3725 and shows as
                // "1:02:05".
                _timer.emit(DateUtils.formatElapsedTime( nowDiff.toMillis() / 1000))
                delay(1000)
                now = LocalDateTime.now()
            }
            _onTimeEnd.emit(Unit)
        }
        viewModelScope.launch {
            // This collection keeps skuDetails subscribed for the ViewModel's lifetime and logs
            // the event on each distinct Success value.
            skuDetails.collect {
                if(it is Result.Success){
                    ZendaViaSDK.event("offer_onetime_show_page", "product_id", it.data.sku)
                }
            }
        }
    }
}
