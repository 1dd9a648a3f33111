/*
 * Runs as a WorkManager job that posts a status notification, loads motion thresholds from TinyDB,
 * and subscribes to accelerometer readings and battery or power broadcasts. Each accelerometer
 * reading goes through two independent checks. When SPAM_SWITCH is on, an unscaled acceleration
 * magnitude above dontTouchThreshold plays the stored tone. When SHAKE_SWITCH is on, a magnitude
 * in units of g above shakeThreshold sets ring volume to zero, limited by shakeIntervalMillis and
 * lastShakeTime. doWork must assign tinyDB before any sensor callback reads it, and onStopped
 * unregisters the battery receiver.
 */
package nornevia.messaggeannouncer._services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._batteryListener.BatteryReceiver
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._utils.getRingData
import nornevia.messaggeannouncer._utils.isSensorAvailable
import nornevia.messaggeannouncer._utils.isSoundPlaying
import nornevia.messaggeannouncer._utils.playSound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import kotlin.math.sqrt

/**
 * createNotificationChannel and showNotification both use this ID, so on API 26 and above the
 * notification is posted to the channel created here.
 */
private const val CHANNEL_ID = "Foreground Service ID"

class MyWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer : Sensor? = null
    private lateinit var tinyDB: TinyDB
    private var batteryReceiver: BatteryReceiver? = null
    /**
     * Measured in g and overwritten in doWork.
     */
    private var shakeThreshold :Float =2f
    /**
     * Measured in m/s² and overwritten in doWork with the stored value, or with 10.
     */
    private var dontTouchThreshold :Float =2f
    /**
     * This is the minimum gap between two silence actions; doWork replaces it with the stored
     * seconds times 1000.
     */
    private var shakeIntervalMillis:Long=2000
    /**
     * This flag flips to true on the first registration, so later calls skip registering again.
     */
    private var isBattery=false

    override fun doWork(): Result {
        createNotificationChannel()
        showNotification()
        tinyDB= TinyDB(appContext)

        // Stored values at or below 1 fall back to 2 g: a stored 1.5 gives 2, and a stored 3 gives
        // 3.
        shakeThreshold = if (tinyDB.getFloat("SHAKE_ANNOUNCE_REPEATED_TIME")<=1f) {
            2f
        } else {
            tinyDB.getFloat("SHAKE_ANNOUNCE_REPEATED_TIME")
        }

        // This uses the same fallback rule with a default of 10. That value is compared against
        // the raw magnitude, which includes gravity of about 9.81 m/s² on a resting phone.
        dontTouchThreshold = if (tinyDB.getFloat("GET_DONT_THRESH")<=1f) {
            10.0f
        } else {
            tinyDB.getFloat("GET_DONT_THRESH")
        }

        // A stored value of 3 gives 3000 ms.
        shakeIntervalMillis=
            tinyDB.getInt("SHAKE_ANNOUNCE_REPEATED_TIME1").toLong() * 1000

        sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The listener is registered only when a default accelerometer exists; otherwise
        // onSensorChanged never fires.
        if (appContext.isSensorAvailable(Sensor.TYPE_ACCELEROMETER)){
            accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (accelerometer != null) {
                sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
        addBatteryActionToReceiver()
        return Result.success()
    }
    private fun addBatteryActionToReceiver() {
        Timber.d("Receiver added")
        // Both the null check and the isBattery flag must pass before the receiver is registered.
        if (batteryReceiver == null && !isBattery) {
            Timber.tag("TAG").d("addBatteryActionToReceiver: ")
            batteryReceiver =  BatteryReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            isBattery=!isBattery
            // Register the receiver
            applicationContext.registerReceiver(
                batteryReceiver,
                intentFilter
            )
        }
    }

    /**
     * Notification channels exist only on API 26 and above, so older versions post without a
     * channel.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Foreground Service Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)

            val notificationManager = applicationContext.getSystemService(
                NotificationManager::class.java
            )
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun showNotification() {
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.loud_speaker_24)
            .setContentTitle("Caller ID Running")
            .setContentText("Caller ID Running in the background.")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Without POST_NOTIFICATIONS the notification is skipped, but the worker still goes on to
        // set up sensors.
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The fixed ID 1 makes each run replace the same notification instead of stacking new
        // ones.
        notificationManager.notify(1,notification)
    }


    override fun onSensorChanged(event: SensorEvent?) {
        if (appContext.isSensorAvailable(Sensor.TYPE_ACCELEROMETER) && sensorManager!=null) {
            // The magnitude here is in m/s². A resting reading of (0, 0, 9.81) gives 9.81, which
            // is below the default of 10, while a jolt of (3, 4, 12) gives 13 and triggers the
            // alarm.
            if (tinyDB.getBoolean("SPAM_SWITCH") && event != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // Calculate the acceleration magnitude
                Timber.tag("TAG").d("dontTouchThreshold: $dontTouchThreshold , ${sqrt(((x * x) + (y * y) + (z * z)).toDouble())}")

                val acceleration =
                    sqrt(((x * x) + (y * y) + (z * z)).toDouble())
                if (acceleration > dontTouchThreshold) {
                    triggerAlarm()
                }
            }
                if (tinyDB.getBoolean("SHAKE_SWITCH") && event != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    // Check if the movement exceeds the threshold
                    val x = event.values[0]
                    val y = event.values[1]
                    val z = event.values[2]
                    // Dividing by GRAVITY_EARTH expresses the value in g, so a resting phone reads
                    // about 1 and the default threshold of 2 needs roughly twice gravity.
                    val acceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat() / SensorManager.GRAVITY_EARTH
                    Timber.tag("TAG").d("onSensorChanged: $shakeThreshold , $shakeIntervalMillis")
                    if (acceleration > shakeThreshold) {
                        val currentTime = System.currentTimeMillis()
                        // With a 2000 ms interval, shakes at 0 ms and 1500 ms silence the phone
                        // only once; a third shake at 2500 ms silences it again.
                        if (currentTime - lastShakeTime > shakeIntervalMillis) {
                            lastShakeTime = currentTime
                            // Perform the action when phone is shaken
                            silencePhone()
                        }
                }
            }
        }
    }


        /**
         * Accuracy changes are ignored.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

    /**
     * Starting at 0 lets the first shake pass the interval check, because the current epoch
     * milliseconds far exceed any interval.
     */
    private var lastShakeTime: Long = 0

    private fun silencePhone() {
        // Silence the phone using AudioManager

        Timber.tag("TAG").d("silencePhone: ")

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The ring volume is changed only when notification policy access is granted; otherwise
        // the user is sent to the settings screen.
        if (notificationManager.isNotificationPolicyAccessGranted) {
            val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Flags of 0 change the volume without showing the system volume UI.
            audioManager.setStreamVolume(
                AudioManager.STREAM_RING,
                0,
                0
            )
        } else {
            // Request Do Not Disturb access from the user
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            // A new task flag is needed because the activity is started from a non-Activity
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appContext.startActivity(intent)
            Toast.makeText(appContext, "Please grant Do Not Disturb access.", Toast.LENGTH_LONG)
                .show()
        }

    }

    private fun triggerAlarm() {
        // The stored SPAM_TONE index must fall within the list returned by getRingData, since it
        // is used directly as a list index.
        val ringData = appContext.getRingData()

        val img = ringData[tinyDB.getInt("SPAM_TONE")].img
        // Launch a coroutine scope on the main (UI) thread
        CoroutineScope(Dispatchers.Main).launch {
            // Switch to the IO dispatcher for background processing
            withContext(Dispatchers.IO) {
                // This block of code runs on the IO dispatcher
                Timber.tag("TAG").d("triggerAlarm: ")
                // Checking isSoundPlaying prevents overlapping playback when consecutive readings
                // stay above the threshold.
                if (!isSoundPlaying){
                    appContext.playSound(img)
                }

            }
        }
    }

    override fun onStopped() {
        super.onStopped()
        // Clearing the reference after unregistering keeps a second onStopped call from
        // unregistering twice.
        if (batteryReceiver != null){
            applicationContext.unregisterReceiver(batteryReceiver)
            batteryReceiver=null
        }
    }
}
