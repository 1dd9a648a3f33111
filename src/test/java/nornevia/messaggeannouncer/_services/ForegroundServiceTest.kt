/*
 * Starts ForegroundService under Robolectric with a shadow accelerometer and feeds it readings, to
 * check its foreground notification, the shake feature that silences the ringer and the
 * don't-touch alarm tone. Settings are written through an AppRepository over TinyDB on the same
 * application, which the service reads. setUp must register the accelerometer before any service
 * start so the service has a sensor to listen to. tearDown destroys the service and stops any
 * sound, since playback state sits in the shared isSoundPlaying flag and a static player.
 */
package nornevia.messaggeannouncer._services

import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.isSoundPlaying
import nornevia.messaggeannouncer._utils.stopSound
import nornevia.messaggeannouncer._views._activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForegroundServiceTest {

    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }
    private val repo by lazy { AppRepository(TinyDB(app)) }
    private val sensorManager by lazy { app.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val audioManager by lazy { app.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * A new shadow sensor per test instance; setUp adds it to the sensor manager and move uses it
     * as the source of every event.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val controller by lazy { Robolectric.buildService(ForegroundService::class.java) }

    @Before
    fun setUp() {
        shadowOf(sensorManager).addSensor(accelerometer)
    }

    @After
    fun tearDown() {
        controller.destroy()
        app.stopSound()
    }

    private fun startService(): ForegroundService {
        // Creates the service and sends one start command with flags 0 and start id 1; get returns
        // the running service.
        return controller.create().startCommand(0, 1).get()
    }

    /**
     * Sends one event with the given x, y and z values to each listener registered on the shadow
     * sensor manager, which here is the service.
     */
    private fun move(x: Float, y: Float, z: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, y, z)).build()
        )
    }

    @Test
    fun runsInTheForegroundWithItsNotification() {
        val service = startService()
        // The foreground notification's content intent must open MainActivity, and the service
        // must be listening to the accelerometer once started.
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        assertTrue(shadowOf(sensorManager).hasListener(service, accelerometer))
    }

    @Test
    fun aShakeOverTheThresholdSilencesTheRinger() {
        repo.setSwitchShakeState(true)
        repo.setShakeThreshold(2.5f)
        // Notification policy access is granted and the ring volume set to 5 before the service
        // starts, so the drop to 0 is what the test measures.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        audioManager.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        startService()

        // Readings count in multiples of gravity here: 2 g stays under the 2.5 threshold and
        // leaves the volume at 5, while 3 g on x passes it and sets the volume to 0.
        move(0f, 0f, SensorManager.GRAVITY_EARTH * 2)
        assertEquals(5, audioManager.getStreamVolume(AudioManager.STREAM_RING))
        move(SensorManager.GRAVITY_EARTH * 3, 0f, 0f)
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_RING))
    }

    @Test
    fun shakeForceSetWhileTheServiceRunsForAnotherFeatureAppliesWhenShakeIsSwitchedOn() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        audioManager.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        startService()

        // The threshold and switch change while the service is already running; the second start
        // command below is what lets it use 5 as the new threshold.
        repo.setShakeThreshold(5f)
        repo.setSwitchShakeState(true)
        controller.startCommand(0, 2) // the shake screen starts the service again
        // 4.2 g is under the threshold of 5 and keeps the volume at 5; 5.5 g passes it and
        // silences the ringer.
        move(0f, 0f, SensorManager.GRAVITY_EARTH * 4.2f)
        assertEquals(5, audioManager.getStreamVolume(AudioManager.STREAM_RING))
        move(0f, 0f, SensorManager.GRAVITY_EARTH * 5.5f)
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_RING))
    }

    @Test
    fun movingThePhoneWithDontTouchOnPlaysTheChosenAlarmTone() {
        repo.setSwitchSpamState(true)
        repo.setDontTouchThreshold(12f)
        repo.setSpamTone(2)
        // Every data source gets empty media info, so the shadow MediaPlayer can prepare and play
        // without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        startService()

        // A phone lying still, reading only gravity on z, starts no tone with a threshold of 12;
        // adding 20 and 30 on x and y does start it.
        move(0f, 0f, SensorManager.GRAVITY_EARTH)
        assertFalse(isSoundPlaying)
        move(20f, 30f, SensorManager.GRAVITY_EARTH)
        assertTrue(isSoundPlaying)
        // The player is a top-level property of Extension.kt, so reflection reads it as a static
        // field of ExtensionKt; tone 2 is expected to load R.raw.s3.
        val player = ReflectionHelpers.getStaticField<MediaPlayer>(Class.forName("nornevia.messaggeannouncer._utils.ExtensionKt"), "mediaPlayer")
        assertEquals(R.raw.s3, shadowOf(player).sourceResId)
    }
}
