/*
 * Supplier of CreationExtras that prefers the given producer and falls back to the activity's
 * default extras.
 */
package com.zendavia.jedy_core_sdk.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OfferPageActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Only a null producer triggers the fallback, since the producer itself returns a non-null
        // value.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
