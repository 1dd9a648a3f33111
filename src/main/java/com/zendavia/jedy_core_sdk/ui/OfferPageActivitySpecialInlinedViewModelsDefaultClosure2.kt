/*
 * Supplier that hands back the activity's ViewModelStore when invoked, so view models obtained
 * through it belong to that activity.
 */
package com.zendavia.jedy_core_sdk.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfferPageActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
): (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
