/*
 * Reads incoming-call text aloud with Android TextToSpeech and repeats it while
 * IncomingCallReceiver.IS_CALL_RECEIVE stays set. announceCall runs on the IO scope. It stops the
 * previous engine and builds a new one. Its init callback sets pitch and rate from appRepository,
 * picks a language, and queues the digits and then the remaining text. The progress listener's
 * onDone lowers the shared updateFrequency and, after delayTime, calls announceCall again or stops
 * speech. The tts field, updateFrequency and the receiver's static flags are shared across these
 * repeated rounds.
 */
package nornevia.messaggeannouncer._utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log

import nornevia.messaggeannouncer._callListener.IncomingCallReceiver
import nornevia.messaggeannouncer._repo.AppRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@Singleton
class TextSpeaker @Inject constructor(@ApplicationContext appContext: Context) {
    /**
     * Field-injected, so it is only read inside the engine's init callback, after construction.
     */
    @Inject
    lateinit var appRepository: AppRepository

    /**
     * Replaced on every announceCall; stopSpeech checks isInitialized because no engine exists
     * before the first call.
     */
    private lateinit var tts: TextToSpeech
    private val job = SupervisorJob()
    internal val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Remaining rounds: set from frequency on each call and decremented in onDone, so frequency 3
     * gives at most three spoken rounds.
     */
    var updateFrequency = 1// Multi-time reading parameter
    /**
     * Main-looper handler used only to delay the first round's text by initialDelayBeforeAnnounce.
     */
    val handler = Handler(Looper.getMainLooper())
    private var context: Context? = appContext

    fun announceCall(text: String, frequency: Int, delayTime: Long, initialDelayBeforeAnnounce: Long) {
        scope.launch {
            updateFrequency = frequency
            Log.e("123", "announceCall: $updateFrequency, $frequency")
            // Stops and shuts down the previous engine before a new one is assigned, so two
            // engines never hold queued speech at once.
            stopSpeech()
            tts = TextToSpeech(context) { status ->
                if (status == TextToSpeech.SUCCESS && tts != null) {
                    // Stored voice position chooses a pitch and rate preset; any value outside 0
                    // to 3 gets the same preset as 0.
                    when(appRepository.getVoicePos){
                        0->{
                            tts.setPitch(1.5f)
                            tts.setSpeechRate(1.2f)
                        }
                        1->{
                            tts.setPitch(1.3f)
                            tts.setSpeechRate(1.0f)
                        }
                        2->{
                            tts.setPitch(0.5f)
                            tts.setSpeechRate(1.1f)
                        }
                        3->{
                            tts.setPitch(0.8f)
                            tts.setSpeechRate(0.9f)
                        }
                        else->{
                            tts.setPitch(1.5f)
                            tts.setSpeechRate(1.2f)
                        }
                    }
                    val sp = context?.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                    val language = getVoiceLocales(sp?.getInt("lang", 0)!!)
                    val result = tts.setLanguage(language)
                    // When the chosen locale lacks data or is unsupported, the device default
                    // locale is used instead.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        tts.setLanguage(Locale.getDefault())
                    } else {
                        tts.setLanguage(language)
                    }
                    if (IncomingCallReceiver.IS_CALL_RECEIVE) {
                        // Each digit is queued as its own utterance, so "42" is read as "4", "2"
                        // rather than as one number.
                        for (char in text) {
                            if (Character.isDigit(char)) {
                                tts.speak(char.toString(), TextToSpeech.QUEUE_ADD, null, null)
                            }
                        }
                        // Digits are removed; for all-digit text such as "5551234" nothing is
                        // left, and only the digits are spoken.
                        val filteredText = text.replace("[0-9]".toRegex(), "")
                        if (filteredText.isNotEmpty())
                            // Only the first round waits before the text; clearing IS_FIRST_TIME
                            // makes later rounds speak it at once.
                            if (IncomingCallReceiver.IS_FIRST_TIME) {
                                // Speech announce with initial delay message
                                handler.postDelayed({
                                    tts.speak(
                                        filteredText,
                                        TextToSpeech.QUEUE_ADD,
                                        null,
                                        TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED
                                    )
                                    IncomingCallReceiver.IS_FIRST_TIME = false
                                }, initialDelayBeforeAnnounce)
                            } else {
                                // announce speaking continue
                                tts.speak(
                                    filteredText,
                                    TextToSpeech.QUEUE_ADD,
                                    null,
                                    TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED
                                )
                            }
                    } else {
                        // With no call in progress, nothing is spoken and the engine is released.
                        stopSpeech()
                    }
                    tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String) {

                        }

                        override fun onDone(utteranceId: String) {

                            // Example: frequency 2 becomes 1 here, and announceCall reruns after
                            // delayTime with 1. The next onDone makes it 0 and stops speech.
                            updateFrequency -= 1
                            if (updateFrequency > 0 && IncomingCallReceiver.IS_CALL_RECEIVE) {
                                // Introduce a delay before recursive announcement
                                Timber.tag("123").e("onDone: $updateFrequency")
                                scope.launch {
                                    delay(delayTime)
                                    announceCall(text, updateFrequency, delayTime, initialDelayBeforeAnnounce)
                                }
                            } else {
                                stopSpeech()
                            }
                        }

                        override fun onError(utteranceId: String) {}
                    })
                }
            }
        }
    }

    /**
     * Calls stop before shutdown; any exception from either call is ignored.
     */
    fun stopSpeech() {
        if (::tts.isInitialized) {
            try {
                tts.stop()
                tts.shutdown()
            } catch (_: Exception) {}
        }
    }

}
