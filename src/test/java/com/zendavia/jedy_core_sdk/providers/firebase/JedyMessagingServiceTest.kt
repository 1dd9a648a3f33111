/*
 * Drives JedyMessagingService under Robolectric by handing a created service RemoteMessages built
 * from bundles that carry a notification title and body, then inspecting what the shadow
 * NotificationManager holds. The tests cover posting on the default channel with its name, keeping
 * the SDK small icon when manifest metadata sets only a notification color, posting nothing
 * without the POST_NOTIFICATIONS permission, and storing a new FCM token in the preferences
 * DataStore. Each test that expects a notification grants the permission itself through the
 * application shadow, so the test that skips the grant sees the denied case.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.utils.NotificationsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JedyMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test object for each test method, so every test gets its own created
     * service.
     */
    private val service = Robolectric.buildService(JedyMessagingService::class.java).create().get()

    @Test
    fun receivedPushIsPostedOnTheDefaultChannel() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "World")))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails on zero notifications and on more than one, so a duplicate post is caught
        // as well.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(NotificationsManager.DEFAULT_CHANNEL_ID, notification.channelId)
        // The channel must exist on the manager with the SDK's default name, not only be
        // referenced by id on the notification.
        assertEquals(NotificationsManager.DEFAULT_CHANNEL_NAME, manager.getNotificationChannel(notification.channelId).name)
        assertEquals("Hello", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("World", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun pushKeepsTheSdkIconWhenTheManifestDeclaresOnlyTheNotificationColor() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Only the color key is present and no icon key, so the expected small icon is still the
        // SDK drawable.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            bundleOf("com.google.firebase.messaging.default_notification_color" to android.R.color.black)

        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "World")))

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(R.drawable.ic_jedy_apps_notification_icon, notification.smallIcon?.resId)
    }

    @Test
    fun pushIsNotPostedWithoutTheNotificationPermission() {
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "World")))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Without the grant, nothing is expected to be posted at all.
        assertEquals(0, manager.allNotifications.size)
    }

    @Test
    fun newTokenIsStoredAsTheFcmToken() {
        // Loads ThreeTen's time zone data before the service writes preferences.
        AndroidThreeTen.init(app)
        service.onNewToken("token-1")

        // the update runs on the main dispatcher: let the main looper run it
        val storedToken = { runBlocking { app.zendaViaPreferences.data.first().fcmToken } }
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds and idles the main looper between reads.
        while (storedToken() != "token-1" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("token-1", storedToken())
    }
}
