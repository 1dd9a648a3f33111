/*
 * Supplies the activity's default view model factory on demand, as the factory producer when a
 * view model is obtained.
 */
package com.zendavia.jedy_core_sdk.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfferOneTimePageActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
