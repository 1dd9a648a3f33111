/*
 * Supplies the activity's ViewModelStore on demand, as the store producer when a view model is
 * looked up.
 */
package com.zendavia.jedy_core_sdk.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfferOneTimePageActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
