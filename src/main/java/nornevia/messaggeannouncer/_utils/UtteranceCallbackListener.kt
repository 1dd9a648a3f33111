/*
 * Runs the given callback when an utterance finishes or fails, so callers carry on either way. The
 * start of an utterance is ignored.
 */
package nornevia.messaggeannouncer._utils

import android.speech.tts.UtteranceProgressListener

class UtteranceCallbackListener(private val callback: () -> Unit) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String) {
    }

    override fun onError(utteranceId: String) {
        callback()
    }

    override fun onDone(utteranceId: String) {
        callback()
    }
}
