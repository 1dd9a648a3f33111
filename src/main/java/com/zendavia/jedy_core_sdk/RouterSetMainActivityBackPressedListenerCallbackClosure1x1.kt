/*
 * Replaces back navigation on the main screen with an exit flow picked by the exit dialog mode. In
 * BANNER mode the exit dialog is shown only if a native ad loaded, and otherwise the activity
 * finishes. RATE_US shows the rate dialog with a finish callback, and any other mode consumes the
 * press with no action.
 */
package com.zendavia.jedy_core_sdk

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zendavia.jedy_core_sdk.data.models.ExitDialogMode
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.providers.ads.AdManager
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment

class RouterSetMainActivityBackPressedListenerCallbackClosure1x1(
    private val activity: AppCompatActivity,
    private val exitDialogMode: ExitDialogMode,
    private val router: Router
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Suspends until the activity is at least STARTED, so the dialogs are not shown on a
        // stopped activity.
        activity.lifecycleScope.launchWhenStarted {
            if (exitDialogMode == ExitDialogMode.BANNER) {
                if (AdManager.nativeAdStatus.value is Result.Success<*>) {
                    ExitDialogFragment.show(activity)
                    ZendaViaSDK.event("exit_dialog_displayed", "type", exitDialogMode.name)
                } else {
                    activity.finish()
                }
            } else if (exitDialogMode == ExitDialogMode.RATE_US) {
                router.showRateDialog(
                    activity,
                    null
                ) { activity.finish() }
                ZendaViaSDK.event("exit_dialog_displayed", "type", exitDialogMode.name)
            }
        }
    }
}
