/*
 * Handles Firebase Cloud Messaging callbacks. It saves each new registration token into the SDK's
 * DataStore preferences and shows messages that carry a notification payload as system
 * notifications. The preferences store and the notifications manager are created on first use
 * without locking. Token writes run on the application-wide coroutine scope, so onNewToken returns
 * without waiting for the write.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import androidx.datastore.core.DataStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.utils.ZendaViaCoroutines
import com.zendavia.jedy_core_sdk.utils.NotificationsManager
import kotlinx.coroutines.launch

class JedyMessagingService : FirebaseMessagingService() {
    private val preferencesStore: DataStore<Preferences> by lazy(LazyThreadSafetyMode.NONE) { zendaViaPreferences }

    private val notificationsManager by lazy(LazyThreadSafetyMode.NONE) {
        NotificationsManager(context = this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        ZendaViaCoroutines.applicationScope.launch {
            // copy replaces only fcmToken and keeps every other preference field as it was.
            preferencesStore.updateData {preferences ->
                preferences.copy(
                    fcmToken = token
                )
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Check if message contains a notification payload.
        message.notification?.let {
            // Runs before every post. A message with no notification payload shows nothing, and a
            // missing title or body is posted as an empty string.
            notificationsManager.registerDefaultChannel()
            notificationsManager.postNotification(
                title = it.title ?: "",
                body = it.body ?: ""
            )
        }
    }
}
