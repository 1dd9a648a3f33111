/*
 * Feeds BatteryReceiver intents for charger connection and battery changes, and reads what it
 * speaks through Robolectric's TextToSpeech shadow. The class is lazily loaded so that app can
 * grant install-time permissions before the application object is created. repo writes the feature
 * switches into TinyDB, and every test starts with the battery switch on. receive resets the
 * shadow, delivers the intent, completes the engine's initialisation by hand, and returns the last
 * spoken text, or null when no engine was made.
 */
package nornevia.messaggeannouncer._batteryListener

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._repo.AppRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BatteryReceiverTest {

    /**
     * by lazy keeps grantInstallTimePermissions ahead of the first getApplication call, which is
     * what creates the application under LazyApplication.
     */
    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }
    private val repo by lazy { AppRepository(TinyDB(app)) }
    /**
     * A plain receiver object; tests call onReceive directly and send no broadcast.
     */
    private val receiver = BatteryReceiver()

    @Before
    fun setUp() {
        repo.setSwitchBatteryState(true)
    }

    private fun receive(intent: Intent): String? {
        ShadowTextToSpeech.reset()
        receiver.onReceive(app, intent)
        // No engine after the reset means the receiver chose not to speak.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return null
        // Initialisation is completed by hand with SUCCESS, after which the queued speech shows up
        // as lastSpokenText.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        return shadowOf(tts).lastSpokenText
    }

    @Test
    fun chargerConnectedIsSpokenOnlyWithItsSwitchOn() {
        assertNull(receive(Intent(Intent.ACTION_POWER_CONNECTED)))
        repo.setSwitchBatteryChargerConnectedState(true)
        assertEquals("Charger connected", receive(Intent(Intent.ACTION_POWER_CONNECTED)))
    }

    @Test
    fun aRepeatedAnnouncementShutsDownTheEngineThatSpokeBefore() {
        repo.setSwitchBatteryChargerConnectedState(true)
        // Two repetitions with no gap between them, so a second engine is built soon after the
        // first one speaks.
        repo.batteryAnnounceRepeatedTime = 2
        repo.batteryDelayBWAnnounce = 0L
        assertEquals("Charger connected", receive(Intent(Intent.ACTION_POWER_CONNECTED)))
        val first = ShadowTextToSpeech.getLastTextToSpeechInstance()

        shadowOf(Looper.getMainLooper()).idle() // the first utterance is done: the repeat builds a new engine off the main thread
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds until a different engine instance appears, then checks that
        // the first one was shut down.
        while (ShadowTextToSpeech.getLastTextToSpeechInstance() === first && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertNotSame(first, ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertTrue(shadowOf(first).isShutdown)
    }

    @Test
    fun lowBatteryIsSpokenOnceWhenTheLevelDropsWhileDischarging() {
        repo.setSwitchBatteryLowState(true)
        val batteryManager = app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Capacity 15 with a discharging status is the low case; delivering the same intent twice
        // speaks only the first time.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 15)
        val changed = Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)

        assertEquals("Battery is low, please plug in your charger", receive(changed))
        assertNull(receive(changed))
    }
}
