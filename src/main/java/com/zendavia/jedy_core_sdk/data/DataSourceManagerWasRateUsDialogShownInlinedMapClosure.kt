package com.zendavia.jedy_core_sdk.data

import com.zendavia.jedy_core_sdk.data.models.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow to check if a 'Rate Us' dialog was shown
 */
class DataSourceManagerWasRateUsDialogShownInlinedMapClosure(
    internal val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one value per upstream Preferences, in order, repeats included; upstream errors
        // and completion pass straight through.
        upstream.collect { value ->
            collector.emit(value.rateDialogWasShown)
        }
    }
}
