/*
 * Supplier that returns the activity's default ViewModelProvider.Factory. It reads the property
 * each time it is invoked, not when it is constructed.
 */
package com.zendavia.jedy_core_sdk.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfferPageActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
): (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
