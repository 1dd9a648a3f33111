@file:JvmName("NotificationsManagerKt")

package com.zendavia.jedy_core_sdk.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

val Context.areNotificationsEnabledByUser: Boolean
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            return notificationManagerCompat.areNotificationsFullyEnabled()
        }
    }

fun Context.hasPermission(permissionName: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED
}


/**
 * Similar to [NotificationManagerCompat.areNotificationsEnabled], except checks for individual channel settings
 * as well.
 */
private fun NotificationManagerCompat.areNotificationsFullyEnabled(): Boolean {
    // If all notifications are disabled, return early
    if (!areNotificationsEnabled()) {
        return false
    }

    // Check each notification channel is enabled
    val notificationChannels = notificationChannels
    for (notificationChannel in notificationChannels) {
        if (!isNotificationFullyEnabled(notificationChannel, this)) {
            return false
        }
    }

    // All checks were successful
    return true
}

private fun isNotificationFullyEnabled(
    notificationChannel: NotificationChannel,
    notificationManagerCompat: NotificationManagerCompat,
): Boolean {
    // Channel has notifications disabled
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        notificationChannel.importance == NotificationManager.IMPORTANCE_NONE
    ) {
        return false
    }

    // Group containing the channel has notifications disabled
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val notificationChannelGroup = notificationManagerCompat
            .getNotificationChannelGroup(notificationChannel.group)
        if (notificationChannelGroup != null && notificationChannelGroup.isBlocked) {
            return false
        }
    }

    // No checks failed, the notification is enabled
    return true
}
