/*
 * isAnyFeatureOn is true when any of six PreferencesViewModel switches is on. The service helpers
 * use an explicit ForegroundService intent. From Android 8 on, ContextCompat calls
 * startForegroundService, after which the service must call startForeground promptly; below
 * Android 8 it uses startService.
 */
package nornevia.messaggeannouncer._utils

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import nornevia.messaggeannouncer._services.ForegroundService
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel

fun isAnyFeatureOn(vm: PreferencesViewModel): Boolean {
    return vm.getSwitchCallState || vm.getSwitchMessageState || vm.getSwitchWhatsappState ||
        vm.getSwitchBatteryState || vm.getSwitchShakeState || vm.getSwitchSpamState
}

fun Context.startForegroundService() {
    ContextCompat.startForegroundService(this, Intent(this, ForegroundService::class.java))
}

fun Context.stopForegroundService() {
    stopService(Intent(this, ForegroundService::class.java))
}
