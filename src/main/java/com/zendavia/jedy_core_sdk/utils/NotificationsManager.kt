/*
 * Builds and posts notifications for the app, and registers the notification channels they go to.
 * postNotification calls buildAndNotify. That method takes a fresh builder on channelId, sets the
 * title and body, and takes the icon and color from the app's manifest meta-data. It posts under
 * one fixed notificationId, and only when areNotificationsEnabledByUser holds. On Android O and
 * later a channel must be registered before posts on it appear; registerDefaultChannel and
 * registerChannel do this and do nothing on older versions.
 */
package com.zendavia.jedy_core_sdk.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zendavia.jedy_core_sdk.R

class NotificationsManager(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(
        context
    ),
    private val channelName: String = DEFAULT_CHANNEL_NAME,
    private val channelId: String = DEFAULT_CHANNEL_ID,
    @SuppressLint("ObsoleteSdkInt")
    @RequiresApi(Build.VERSION_CODES.N)
    private val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    private val notificationId: Int = DEFAULT_NOTIFICATION_ID
) {

    data class NotificationIconAndColorMetadata(@DrawableRes val icon: Int, @ColorInt val color: Int)

    /**
     * A new builder is made on every read, so no settings from one notification carry over to the
     * next.
     */
    private val notificationBuilder: NotificationCompat.Builder
        get() {
            return NotificationCompat.Builder(context, channelId)
        }

    /**
     * Uses the constructor's channelId, channelName and importance, so postNotification's channel
     * only exists once this runs on Android O or later.
     */
    private fun createDefaultNotificationChannel() {
        val channel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel(channelId, channelName, importance)
            } else {
                null
            }
        channel?.let { notificationManagerCompat.createNotificationChannel(channel) }
    }

    fun postNotification(title: String, body: String) {
        buildAndNotify(title, body)
    }

    fun registerChannel(name: String, id: String, importance: Int) {
        val channel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel(id, name, importance)
            } else {
                null
            }
        channel?.let { notificationManagerCompat.createNotificationChannel(channel) }
    }

    fun registerDefaultChannel() {
        createDefaultNotificationChannel()
    }

    private fun buildAndNotify(
        title: String,
        body: String,
        builder: (NotificationCompat.Builder.() -> Unit)? = null
    ) {
        val iconMetadata = iconAndColorMetaData()
        val notification: Notification =
            notificationBuilder
                .apply {
                    setContentTitle(title)
                    setContentText(body)
                    priority = NotificationCompat.PRIORITY_DEFAULT
                    // A resource id of 0, which is what a missing meta-data entry reads as, falls
                    // back to the SDK's bundled icon.
                    setSmallIcon(iconMetadata?.icon?.takeIf { it != 0 } ?: R.drawable.ic_jedy_apps_notification_icon)
                    iconMetadata?.color?.let { color = it }
                    setShowWhen(true)
                }
                .apply { builder?.let { it() } }
                .build()
        // When this check fails, the notification is built but only logged, never posted.
        if (context.areNotificationsEnabledByUser) {
            // Every post uses the same notificationId, so a new notification replaces the one
            // still showing instead of stacking beside it.
            notificationManagerCompat.notify(notificationId, notification)
        } else {
            Log.e("NotificationsManager", "Unable to send notification disabled by user")
        }
    }

    @SuppressLint("PrivateResource")
    private fun iconAndColorMetaData(): NotificationIconAndColorMetadata? {
        // Any failure here, including the color lookup below, returns null so the caller falls
        // back to the bundled icon and the default color.
        return try {
            val applicationInfo =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            val bundle = applicationInfo.metaData

            // getInt gives 0 for an absent key, so icon and colorRes are null only when the
            // application has no meta-data bundle at all.
            val icon = bundle?.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            val colorRes =
                bundle?.getInt("com.google.firebase.messaging.default_notification_color", 0)

            if (icon != null && colorRes != null) {
                // An absent color entry reads as 0, which is not a valid resource, so getColor
                // throws; the catch then returns null and the configured icon is dropped too.
                val color = ContextCompat.getColor(context, colorRes)
                NotificationIconAndColorMetadata(icon, color)
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }
    }

    fun resetNotificationBadgeCount() {
        // Cancels every notification this app has posted, not only those from this manager.
        notificationManagerCompat.cancelAll()
    }

    companion object {
        const val DEFAULT_CHANNEL_NAME = "Default"
        const val DEFAULT_CHANNEL_ID = "1"
        const val DEFAULT_NOTIFICATION_ID = 101
    }
}

/**
 * From Android 13 only the POST_NOTIFICATIONS grant is checked and channel settings are ignored.
 * Below that, notifications must be on app-wide and on every channel.
 */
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
    for (notificationChannel in notificationChannels) {
        // One disabled channel makes the whole result false, even when it is not the channel this
        // manager posts to.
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
        // A missing group counts as enabled; only a group the user has blocked fails the check.
        if (notificationChannelGroup != null && notificationChannelGroup.isBlocked) {
            return false
        }
    }

    // No checks failed, the notification is enabled
    return true
}
