/*
 * Posts notifications straight into ListenNotification's onNotificationPosted and reads back what
 * TextToSpeech was asked to say, so the repository switches are checked by what they make the
 * service announce. Each test sets switches through the service's own appRepository, calls post
 * and compares the spoken text or null. setUp names a default SMS package and clears the shared
 * TTSManager.tts, so no engine from an earlier test carries over. tearDown destroys the service.
 */
package nornevia.messaggeannouncer._notificationListener

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer._utils.TTSManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowTelephony
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ListenNotificationTest {

    /**
     * The lazy delegate grants install-time permissions before the application is first fetched,
     * so any later use of app already has them.
     */
    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }
    private val controller by lazy { Robolectric.buildService(ListenNotification::class.java) }
    private lateinit var service: ListenNotification
    private val repo get() = service.appRepository

    @Before
    fun setUp() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms")
        // The engine is kept on the shared TTSManager object, so it is reset here before the
        // service is created.
        TTSManager.tts = null
        service = controller.create().get()
    }

    @After
    fun tearDown() {
        controller.destroy()
    }

    /**
     * Returns null when no TextToSpeech instance was ever built, which is how the tests see that
     * nothing was announced. Otherwise it reports a successful init to the engine and returns the
     * last text it spoke.
     */
    private fun post(pkg: String, title: String, text: String): String? {
        val notification = Notification.Builder(app, "chat").setContentTitle(title).setContentText(text).build()
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0L))
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return null
        // The shadow engine does not report init by itself, so onInit is fired with SUCCESS before
        // the spoken text is read.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        return shadowOf(tts).lastSpokenText
    }

    @Test
    fun smsFromTheDefaultAppIsSpokenAsSet() {
        repo.setSwitchMessageState(true)
        repo.setSwitchMessageBothState(true)
        // With the both switch on, title and text are joined by one space: "Bob" and "See you at
        // six" give "Bob See you at six".
        assertEquals("Bob See you at six", post("com.example.sms", "Bob", "See you at six"))
    }

    @Test
    fun whatsappMessageSpeaksTheSenderWhenItsTitleSwitchIsOn() {
        repo.setSwitchWhatsappState(true)
        repo.setSwitchWhatsappTitleState(true)
        repo.setWAVoiceText("WhatsApp from")
        // The stored voice text comes before the sender title, giving "WhatsApp from Carol"; the
        // body "hello" is not spoken with only the title switch on.
        assertEquals("WhatsApp from Carol", post("com.whatsapp", "Carol", "hello"))
    }

    @Test
    fun nothingIsSpokenWithTheSwitchesOff() {
        repo.setSwitchMessageBothState(true)
        repo.setSwitchWhatsappTitleState(true)
        // The title and both switches are on but the main switches stay off, so neither package
        // gets an engine and post returns null for both.
        assertNull(post("com.example.sms", "Bob", "See you at six"))
        assertNull(post("com.whatsapp", "Carol", "hello"))
    }
}
