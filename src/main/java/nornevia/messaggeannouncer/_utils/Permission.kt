/*
 * Checks and requests the access this app uses: the contacts and phone-state runtime permissions,
 * the call-screening role, and notification listener access. The launchers are top-level mutable
 * fields. An activity has to register them before any request is made, and they are shared by
 * every caller in the process.
 */
package nornevia.messaggeannouncer._utils

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

const val CONTACT_PERMISSION = Manifest.permission.READ_CONTACTS
const val READ_PHONE_PERMISSION = Manifest.permission.READ_PHONE_STATE

/**
 * requestCallScreeningRole launches through this field. While it is null, the request does nothing
 * and gives no error.
 */
var callScreeningLaunch: ActivityResultLauncher<Intent>? = null
var contactPermissionLaunch: ActivityResultLauncher<String>? = null
var notificationLaunch: ActivityResultLauncher<Intent>? = null
var readPhonePermissionLaunch: ActivityResultLauncher<String>? = null

fun Context.isContactPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        CONTACT_PERMISSION
    ) == PackageManager.PERMISSION_GRANTED
}


fun Context.isReadPhoneState(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        READ_PHONE_PERMISSION
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isCallScreeningGranted(): Boolean {
    // getSystemService can return null, and the ?: false handles that case.
    return this.getSystemService(RoleManager::class.java)?.let {
        // If the device offers no call-screening role, the answer is false and the role is never
        // queried.
        if (it.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)) {
            it.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
        } else {
            false
        }
    } ?: false
}

fun Context.requestCallScreeningRole() {
    this.getSystemService(RoleManager::class.java)?.let {
        val intent = it.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
        intent?.let { callScreeningLaunch?.launch(intent) }
    }
}

fun Context.hasNotificationListenerAccess(): Boolean {
    val contentResolver = this.contentResolver
    // Listener access is granted when this package appears in the enabled listeners setting
    val enabledNotificationListeners =
        Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
    val packageName = this.packageName
    // The setting lists the enabled listener components. A null value means none are enabled, so
    // the result is false. Otherwise the check is a plain substring match of the package name.
    return !(enabledNotificationListeners == null || !enabledNotificationListeners.contains(
        packageName
    ))
}
