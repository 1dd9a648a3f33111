/*
 * Runs as a sticky foreground service that owns three listeners: an accelerometer listener on
 * itself, a battery broadcast receiver and a phone-state receiver. onCreate registers all three
 * and onDestroy unregisters them. onStartCommand reloads thresholds from AppRepository, makes sure
 * the notification channel exists, then promotes the service to the foreground. Each accelerometer
 * sample goes through onSensorChanged, which reads the spam and shake switches afresh: a spam hit
 * plays the chosen alarm tone, and a shake silences the ring stream at most once per configured
 * interval.
 */
package nornevia.messaggeannouncer._services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._batteryListener.BatteryReceiver
import nornevia.messaggeannouncer._callListener.IncomingCallReceiver
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.getRingData
import nornevia.messaggeannouncer._utils.isSensorAvailable
import nornevia.messaggeannouncer._utils.playSound
import nornevia.messaggeannouncer._utils.stopSound
import nornevia.messaggeannouncer._views._activities.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.sqrt

import timber.log.Timber

/**
 * Hilt injects appRepository during super.onCreate, so nothing may read the repository before that
 * call.
 */
@AndroidEntryPoint(Service::class)
class ForegroundService : Hilt_ForegroundService(), SensorEventListener {
    /**
     * Kept so onDestroy unregisters exactly the instances registered in onCreate; a null one was
     * never registered and is skipped.
     */
    private var batteryReceiver: BatteryReceiver? = null
    private var callReceiver: IncomingCallReceiver? = null
    /**
     * lateinit, so onDestroy checks isInitialized before unregistering.
     */
    private lateinit var sensorManager: SensorManager
    /**
     * Shared by createNotificationChannel and showForegroundNotification; both must use this id or
     * the notification would target a channel that does not exist on Android 8+.
     */
    private val CHANNEL_ID = "Foreground Service ID"
    @Inject
    lateinit var appRepository: AppRepository
    override fun onCreate() {
        super.onCreate()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // The listener is registered only when an accelerometer exists; otherwise onSensorChanged
        // never runs and the spam and shake features stay inactive.
        if (isSensorAvailable(Sensor.TYPE_ACCELEROMETER)) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            accelerometer?.also { sensor ->
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
        addBatteryActionToReceiver()
        addCallActionToReceiver()

    }


    private fun createNotification(): Notification {
        val channelId = "foreground_service_channel"
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("Foreground Service")
            .setContentText("Service is running in the foreground")
            .setSmallIcon(R.drawable.baseline_notifications_none_24)
            .build()
    }

    /**
     * Creating a channel id that already exists only updates its name and description, so calling
     * this on every start still leaves one channel.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }

    private fun showForegroundNotification() {
        val intent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Caller ID Running")
            .setSmallIcon(R.drawable.app_icons)
            .setContentIntent(pendingIntent)
            .build()

        // startForeground can throw when the platform refuses a foreground start; the exception is
        // only logged and the service carries on without foreground status.
        try {
            startForeground(1, notification)
        }catch (e : Exception)
        {
            Log.e("ServiceTAG", "showForegroundNotification: ${e.message}", )
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Thresholds reload on every start command, so settings saved later apply only on the next
        // start. Stored values at or below 1 fall back to defaults: 0 for shake gives 2.0 g, and 0
        // for don't-touch gives 12.0 m/s².
        shakeThreshold =
            if (appRepository.getShakeThreshold <= 1f) 2.0f else appRepository.getShakeThreshold
        dontTouchThreshold =
            if (appRepository.getDontTouchThreshold <= 1f) 12.0f else appRepository.getDontTouchThreshold
        // Seconds become milliseconds: a stored 5 gives 5000, and a stored 0 lets every later
        // shake through.
        shakeIntervalMillis = appRepository.getSecondsBetweenShakes.toLong() * 1000
        Log.d("TAG123", "silencePhone: "+shakeThreshold+"  "+shakeIntervalMillis)
        // The channel is created before the notification is posted, because on Android 8+ a
        // foreground notification needs an existing channel.
        createNotificationChannel()
        showForegroundNotification()
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again with a null intent, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
        // STOP_FOREGROUND_DETACH leaves the notification showing after the service leaves the
        // foreground.
        stopForeground(STOP_FOREGROUND_DETACH)
        batteryReceiver?.let { unregisterReceiver(it) }
        callReceiver?.let { unregisterReceiver(it) }
        stopSelf()
        // Halts any spam alarm that is still playing.
        stopSound()
    }

    private fun addBatteryActionToReceiver() {
        Timber.d("receiver addBatteryActionToReceiver")
        batteryReceiver = BatteryReceiver()
        val filter = IntentFilter()
        // ACTION_BATTERY_CHANGED can only reach a receiver registered at runtime like this one,
        // which is why this receiver is registered in code.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(batteryReceiver, filter)
    }

    private fun addCallActionToReceiver() {
        Timber.d("receiver addCallActionToReceiver")
        callReceiver = IncomingCallReceiver()
        val filter = IntentFilter()
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        registerReceiver(callReceiver, filter)
    }
    /**
     * These initial values apply until onStartCommand overwrites three of them; sensor events
     * between onCreate and the first start command use the defaults.
     */
    private var accelerometer: Sensor? = null
    /**
     * Starts at 0, so the first shake always passes the interval check.
     */
    private var lastShakeTime: Long = 0
    private var shakeThreshold = 2.0f
    private var dontTouchThreshold = 2.0f  // Adjust as needed
    private var shakeIntervalMillis : Long = 2000  // Adjust as needed
    override fun onSensorChanged(event: SensorEvent?) {
        if (appRepository.getSwitchSpamState) {
            event?.let {
                if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    val x = it.values[0]
                    val y = it.values[1]
                    val z = it.values[2]
                    // Raw magnitude includes gravity: at rest sqrt(0²+0²+9.81²) ≈ 9.81, under the
                    // 12.0 default, while a jolt reaching 13 exceeds it and sounds the alarm on
                    // that same sample.
                    val acceleration = sqrt((x * x + y * y + z * z).toDouble())
                    if (acceleration > dontTouchThreshold) {
                        triggerAlarm()
                    }
                }
            }
        }
        if (appRepository.getSwitchShakeState) {
            event?.let {
                if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    val x = it.values[0]
                    val y = it.values[1]
                    val z = it.values[2]
                    // Dividing by GRAVITY_EARTH gives g units: about 1.0 at rest, so with a
                    // threshold of 2.0 a magnitude above about 19.6 m/s² counts as a shake.
                    val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH

                    Log.d("TAG", "onSensorChanged: "+shakeThreshold+" , "+shakeIntervalMillis)

                    if (gForce > shakeThreshold) {
                        val currentTime = System.currentTimeMillis()
                        // Debounce: with a 2000 ms interval, a shake 1500 ms after the last
                        // accepted one is ignored and lastShakeTime is left unchanged.
                        if (currentTime - lastShakeTime > shakeIntervalMillis) {
                            lastShakeTime = currentTime
                            silencePhone()
                        }
                    }
                }
            }
        }
    }

    private fun triggerAlarm() {
        // Looks up the ring list by the stored spam tone index and plays that entry's img; an
        // index outside the list throws here.
        playSound(getRingData()[appRepository.getSpamTone].img)
    }

    private fun silencePhone() {
        Log.d("TAG", "silencePhone: ")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Changing the ring volume requires Do Not Disturb policy access. Without it, the volume
        // is left as is and the user is sent to the grant screen; FLAG_ACTIVITY_NEW_TASK is needed
        // to start an activity from a service.
        if (notificationManager.isNotificationPolicyAccessGranted) {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Flag 0 sets ring volume to zero without showing the volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0)
        } else {
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            Toast.makeText(this, "Please grant Do Not Disturb access.", Toast.LENGTH_LONG).show()
        }
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

}
