/*
 * Reads notifications from WhatsApp and from the default SMS app aloud. onNotificationPosted
 * builds the text from title and content according to AppRepository switches. announce maps the
 * stored voice position to pitch and rate and reads the language index from preferences.
 * TTSManager then speaks the text the configured number of times, with a delay between repeats
 * posted on the main looper.
 */
package nornevia.messaggeannouncer._notificationListener

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.TTSManager
import nornevia.messaggeannouncer._utils.getVoiceLocales

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint(NotificationListenerService::class)
class ListenNotification : Hilt_ListenNotification() {

    @Inject
    lateinit var appRepository: AppRepository

    private val handler = Handler(Looper.getMainLooper())

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val notification = sbn.notification
        // Group summaries are skipped, so a bundled conversation is not read a second time for its
        // summary.
        if (notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val content = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        when (sbn.packageName) {
            WHATSAPP_PACKAGE -> if (appRepository.getSwitchWhatsappState) {
                // A WhatsApp call reads the title followed by is_calling. Any other WhatsApp
                // notification reads only the voice-text prefix and the title, never the content.
                // An empty result is dropped by announce.
                val text = if (notification.category == Notification.CATEGORY_CALL) {
                    if (appRepository.getSwitchWhatsappCallState) title + " " + getString(R.string.is_calling) else ""
                } else {
                    if (appRepository.getWhatsappTitleState) join(appRepository.getWAVoiceText, title) else ""
                }
                announce(
                    text,
                    appRepository.getWAVoicePos,
                    appRepository.whatsappAnnounceRepeatedTime,
                    appRepository.whatsappDelayBWAnnounce
                )
            }

            // The default SMS package is looked up for each notification; if it were the WhatsApp
            // package, the first branch would win.
            Telephony.Sms.getDefaultSmsPackage(this) -> if (appRepository.getSwitchMessageState) {
                // The both switch outranks the content-only switch; with neither switch on, only
                // the title is read.
                val text = when {
                    appRepository.getSwitchMessageBothState -> join(title, content)
                    appRepository.getSwitchMessageContentState -> content
                    else -> title
                }
                announce(
                    join(appRepository.getMSGVoiceText, text),
                    appRepository.getMSGVoicePos,
                    appRepository.messageAnnounceRepeatedTime,
                    appRepository.messageDelayBWAnnounce
                )
            }
        }
    }

    /**
     * Blank parts are dropped before joining, e.g. join("", "Hi") gives "Hi" and join("Msg", "Hi")
     * gives "Msg Hi".
     */
    private fun join(vararg parts: String): String = parts.filter { it.isNotBlank() }.joinToString(" ")

    private fun announce(text: String, voicePos: Int, repeat: Int, delay: Long) {
        if (text.isBlank()) return
        // Positions 0 to 3 pick preset pitch and rate pairs, e.g. 2 gives pitch 0.5 at rate 1.1.
        // Any other value uses the position-0 pair.
        val (pitch, rate) = when (voicePos) {
            0 -> 1.5f to 1.2f
            1 -> 1.3f to 1.0f
            2 -> 0.5f to 1.1f
            3 -> 0.8f to 0.9f
            else -> 1.5f to 1.2f
        }
        val locale = getVoiceLocales(getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("lang", 0))
        TTSManager.initialize(this) {
            speakTimes(text, pitch, rate, locale, repeat, delay)
        }
    }

    /**
     * Each call speaks once. After that utterance ends or fails, it schedules the next call with
     * times reduced by one. So times 3 speaks three times, and times 1, 0 or a negative value
     * speaks once.
     */
    private fun speakTimes(text: String, pitch: Float, rate: Float, locale: Locale, times: Int, delay: Long) {
        TTSManager.speak(text, pitch, rate, locale) {
            if (times > 1) {
                handler.postDelayed({ speakTimes(text, pitch, rate, locale, times - 1, delay) }, delay)
            }
        }
    }

    companion object {
        const val WHATSAPP_PACKAGE = "com.whatsapp"
    }
}
