/*
 * Speaks battery events aloud. onReceive reads the current charge and checks the repository
 * switches, then picks a message for plugging in, unplugging, or a full or low level.
 * batterySpeaker reads that message with text-to-speech and repeats it the configured number of
 * times, counting down in batteryFrequency. Each repeat is scheduled on an IO coroutine scope
 * after a delay. The context from the latest broadcast is kept in a field because the status and
 * speech callbacks run later and need it.
 */
package nornevia.messaggeannouncer._batteryListener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.getVoiceLocales

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BroadcastReceiver::class)
class BatteryReceiver : Hilt_BatteryReceiver() {
    /**
     * Set in onReceive before any speech starts; batteryStatus and the speech callbacks read it
     * from here.
     */
    private var context: Context? = null
    /**
     * Latch for full and low announcements from ACTION_BATTERY_CHANGED: it is true after one
     * announcement and cleared once neither condition holds.
     */
    var isBatteryStatusAnnounce = false
    var tts : TextToSpeech? = null
    /**
     * Number of times the current message is still to be spoken; onDone decrements it.
     */
    var batteryFrequency = 1
    var initialDelay = true

    @Inject
    lateinit var appRepository: AppRepository

    private val job = SupervisorJob()
    /**
     * With a SupervisorJob, one failed repeat does not cancel the others; the delays between
     * repeats run here, off the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + job)


    private fun getBatteryPercentage(context: Context): Int {
        return (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(
            BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Log.d("BatteryReceiver", "onReceive: " + getBatteryPercentage(context!!))
        val batteryPercentage = getBatteryPercentage(context)
        this@BatteryReceiver.context = context
        // Nothing is spoken unless the battery announcer master switch is on; each branch below
        // then checks its own switch.
        val isBatteryAnnouncerOn = appRepository.getSwitchBatteryState
        if (isBatteryAnnouncerOn) {
            when (intent?.action) {
                Intent.ACTION_POWER_CONNECTED -> {
                    Log.d("TestingTAG","ACTION_POWER_CONNECTED ")
                    val isChargerConnectedOn = appRepository.getSwitchBatteryChargerConnectedState
                    if (isChargerConnectedOn) {
                        val isFull = appRepository.getSwitchBatteryFullState
                        // Plugging in at exactly 100 percent gives the full warning with no gap
                        // between repeats; any other level says charger connected, using the
                        // configured gap.
                        if (isFull && batteryPercentage == 100) {
                            val str = context.getString(R.string.battery_is_full_please_remove_your_charger)
                            batterySpeaker(str,appRepository.batteryAnnounceRepeatedTime,0, batteryPercentage)
                        } else {
                            Log.d("TestingTAG","Charger Connected")
                            val str = context.getString(R.string.charger_connected)
                            batterySpeaker(str,appRepository.batteryAnnounceRepeatedTime,appRepository.batteryDelayBWAnnounce)
                        }
                    }
                }

                Intent.ACTION_POWER_DISCONNECTED -> {
                    val isChargerDisconnectedOn = appRepository.getSwitchBatteryChargerDisconnectedState
                    if (isChargerDisconnectedOn) {
                        Log.d("TestingTAG","ACTION_POWER_DISCONNECTED with plug")
                        val isLow = appRepository.getSwitchBatteryLowState
                        // With the low switch on, 18 percent gives the low warning with no gap,
                        // while 21 percent gives charger disconnected.
                        if (isLow && batteryPercentage <= 20) {
                            val str = context.getString(R.string.battery_is_low_please_plug_your_charger)
                            batterySpeaker(str,appRepository.batteryAnnounceRepeatedTime,0)
                        } else {
                            Log.d("TestingTAG","ACTION_POWER_DISCONNECTED")
                            val str = context.getString(R.string.charger_disconnected)
                            batterySpeaker(str,appRepository.batteryAnnounceRepeatedTime,appRepository.batteryDelayBWAnnounce)
                        }
                    }
                }

                Intent.ACTION_BATTERY_CHANGED-> {
                    Log.e("TestingTAG","ACTION_BATTERY_CHANGED")
                    batteryStatus(intent,batteryPercentage)
                }
            }
        }
    }
    private fun batteryStatus(intent: Intent?, batteryPercentage: Int) {
        Log.e("TestingTAG","batteryStatus")
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // FULL counts as charging, so a charger still attached at 100 percent gets the full
        // message; a missing extra yields -1 and counts as not charging.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val str = if (isCharging && batteryPercentage == 100 && appRepository.getSwitchBatteryFullState) {
            context?.getString(R.string.battery_is_full_please_remove_your_charger)
        } else if (!isCharging && batteryPercentage <= 20 && appRepository.getSwitchBatteryLowState) {
            context?.getString(R.string.battery_is_low_please_plug_your_charger)
        } else null
        // announce once each time the battery reaches full or low
        if (str == null) {
            // Example: discharging at 20 percent speaks once and sets the flag, 19 percent on the
            // next broadcast is skipped, and plugging in yields null and clears the flag, so the
            // next low spell speaks again.
            isBatteryStatusAnnounce = false
        } else if (!isBatteryStatusAnnounce) {
            isBatteryStatusAnnounce = true
            batterySpeaker(str, appRepository.batteryAnnounceRepeatedTime, 0, batteryPercentage)
        }
    }
    private fun batterySpeaker(text: String, frequency: Int, delayTime: Long, batteryPercentage: Int = 0) {
        Log.e("TestingTAG","batterySpeaker:  AnounceRepeat time : $frequency ,$batteryPercentage")
        batteryFrequency = frequency
        // The previous engine is released first, so only one announcement engine exists at a time.
        tts?.shutdown()
        tts = TextToSpeech(context, TextToSpeech.OnInitListener() {
            if (it == TextToSpeech.SUCCESS) {
                // The voice position picks pitch and rate; position 0 and any unknown value share
                // the same settings.
                when(appRepository.getBATTERYVoicePos){
                    0->{
                        tts?.setPitch(1.5F)
                        tts?.setSpeechRate(1.2F)
                    }
                    1->{
                        tts?.setPitch(1.3F)
                        tts?.setSpeechRate(1F)
                    }
                    2->{
                        tts?.setPitch(0.5F)
                        tts?.setSpeechRate(1.1F)
                    }
                    3->{
                        tts?.setPitch(0.8F)
                        tts?.setSpeechRate(0.9F)
                    }
                    else->{
                        tts?.setPitch(1.5F)
                        tts?.setSpeechRate(1.2F)
                    }
                }
                // The language index comes from the shared preferences key lang, defaulting to 0,
                // and is mapped to a locale. If the engine lacks data for that locale or does not
                // support it, the device default is used.
                val sharedPref = context?.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                val languagePos = sharedPref?.getInt("lang", 0)
                val locale = getVoiceLocales(languagePos!!)
                val languageResult = tts?.setLanguage(locale)
                if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED)
                    tts?.language = Locale.getDefault()
                else
                    tts?.language = locale

                // The constant passed last is the utterance id that onDone later receives.
                tts?.speak(text, TextToSpeech.QUEUE_ADD, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
                initialDelay = false
            }
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {}

                override fun onDone(utteranceId: String) {
                    // Each finished utterance counts one repetition. With a frequency of 3, the
                    // text plays, then plays again after delayTime with 2 left, then with 1 left,
                    // and at 0 the engine is stopped and released. Each repeat calls
                    // batterySpeaker again, which builds a new engine and reapplies the voice and
                    // language.
                    batteryFrequency -= 1
                    if (batteryFrequency > 0) {
                        scope.launch {
                            delay(delayTime)
                            batterySpeaker(text,batteryFrequency,delayTime)}
                    } else {
                        initialDelay = true
                        tts?.stop()
                        tts?.shutdown()
                    }
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) {}
            })
        })

    }
}
