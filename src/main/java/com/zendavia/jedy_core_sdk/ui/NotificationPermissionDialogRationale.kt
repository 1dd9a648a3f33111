/*
 * Requests the POST_NOTIFICATIONS runtime permission and handles the answer.
 * requestNotificationPermissionIfNotPresent starts the request. The activity must pass its
 * permission result to handlePermissionResult, which matches REQUEST_CODE_NOTIFICATIONS and calls
 * the granted or denied callback. When the system advises a rationale, it also shows a dialog
 * whose buttons route to the two rationale callbacks.
 */
package com.zendavia.jedy_core_sdk.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.utils.areNotificationsEnabledByUser

const val REQUEST_CODE_NOTIFICATIONS = 9900

fun Activity.handlePermissionResult(requestCode: Int, grantResults: IntArray, onRationaleNegativeClick: () -> Unit, onRationalePositiveClick: () -> Unit, onDenied: () -> Unit, onGranted: () -> Unit) {
    if (requestCode == REQUEST_CODE_NOTIFICATIONS) {
        // An empty result array, as after an interrupted request, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            // onDenied runs before the rationale check, so it fires on every denial, whether a
            // dialog follows or not.
            onDenied()
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationPermissionDialogRationale(onPositiveClick = {
                    onRationalePositiveClick()
                }, onNegativeClick = {
                    onRationaleNegativeClick()
                })
            }
        }
    }
}

fun Activity.showNotificationPermissionDialogRationale(onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
    val alert: AlertDialog.Builder = AlertDialog.Builder(this)

    alert.setTitle(
        getString(R.string.jedy_apps_sdk_notification_permission_required)
    )
    alert.setMessage(getString(R.string.jedy_apps_sdk_notification_permission_subtext))
    alert.setPositiveButton(
        R.string.jedy_apps_sdk_ok,
        { _, _ ->
            onPositiveClick()
        })
    alert.setNegativeButton(
        R.string.jedy_apps_sdk_cancel,
        { _, _ ->
            onNegativeClick()
        })

    // Back presses and outside taps do not close it, so the user leaves through one of its
    // buttons.
    alert.setCancelable(false)

    alert.show()
}

fun Activity.requestNotificationPermissionIfNotPresent() {
    if (!areNotificationsEnabledByUser) {
        requestNotificationPermission()
    }
}

private fun Activity.requestNotificationPermission() {
    // Below Android 13 nothing is requested, since POST_NOTIFICATIONS is a runtime permission only
    // from that level on.
    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (!areNotificationsEnabledByUser) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_NOTIFICATIONS)
        }
    }
}
