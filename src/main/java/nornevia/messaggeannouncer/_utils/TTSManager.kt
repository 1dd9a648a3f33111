/*
 * Shares one TextToSpeech engine among callers. initialize creates the engine when needed and runs
 * onReady once it is ready. speak sets the language, pitch and rate, plays one utterance and
 * reports its end through onDone.
 */
package nornevia.messaggeannouncer._utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

object TTSManager {
    var tts: TextToSpeech? = null
    private var isReady = false

    fun initialize(context: Context, onReady: () -> Unit) {
        if (tts != null && isReady) {
            onReady()
            return
        }
        // This point is reached when there is no engine or it isn't ready yet; any old engine is
        // shut down and replaced. If init fails, onReady never runs and the request is lost.
        tts?.shutdown()
        tts = TextToSpeech(context.applicationContext) { status ->
            isReady = status == TextToSpeech.SUCCESS
            if (isReady) onReady()
        }
    }

    fun speak(text: String, pitch: Float, rate: Float, locale: Locale, onDone: () -> Unit) {
        tts?.apply {
            val result = setLanguage(locale)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // A locale that is unsupported or missing data falls back to the device default.
                setLanguage(Locale.getDefault())
            }
            setPitch(pitch)
            setSpeechRate(rate)
            // The listener is replaced on every call, so only the latest caller hears onDone.
            // Errors also call onDone, so repeat chains keep going.
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}

                override fun onDone(utteranceId: String?) {
                    onDone()
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {
                    onDone()
                }
            })
            // QUEUE_FLUSH drops anything still queued, so a new utterance cuts off the current
            // one.
            speak(text, TextToSpeech.QUEUE_FLUSH, null, "TTSManager")
        }
    }
}
