/*
 * Announces incoming callers by voice below Android 10, driven by phone-state broadcasts. When the
 * phone rings, the number is looked up in contacts, and TextSpeaker speaks either the contact
 * phrase or the unknown-number phrase, following AppRepository switches and timing values.
 * Answering or ending the call stops speech and resets the companion flags.
 */
package nornevia.messaggeannouncer._callListener

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.TextSpeaker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class IncomingCallReceiver : Hilt_IncomingCallReceiver() {

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var textSpeaker: TextSpeaker

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects appRepository and textSpeaker in super.onReceive, so this
        // call must come before either field is used.
        super.onReceive(context, intent)
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                // from Android 10 on, IncomingCallScreeningService announces the call
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && appRepository.getSwitchCallState && !IS_CALL_RECEIVE) {
                    // Without the number extra nothing is announced and the flag stays false, so a
                    // later ringing broadcast that carries the number can still announce.
                    val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ?: return
                    // The flag is set before speaking, so another ringing broadcast for the same
                    // call is ignored.
                    IS_CALL_RECEIVE = true
                    announceCallerName(context, number)
                }
            }

            TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE -> {
                IS_CALL_RECEIVE = false
                IS_FIRST_TIME = true
                textSpeaker.stopSpeech()
            }
        }
    }

    private fun announceCallerName(context: Context, number: String) {
        val repeat = appRepository.callAnnounceRepeatedTime
        val delay = appRepository.callDelayBWAnnounce
        val initialDelay = appRepository.callInitialDelay
        val voiceText = appRepository.getVoiceText
        val name = getContactName(context, number)
        if (name != null) {
            // A known contact is announced only while the saved-contact switch is on. When that
            // switch is off, nothing is spoken and the unknown-number branch is not tried. An
            // empty voiceText gives the name, a space and is_calling; any other voiceText replaces
            // the whole phrase.
            if (appRepository.getSwitchSaveContactState) {
                textSpeaker.announceCall(
                    if (voiceText == "") name + " " + context.getString(R.string.is_calling) else voiceText,
                    repeat,
                    delay,
                    initialDelay
                )
            }
        } else if (appRepository.getSwitchUnknownNumberState) {
            textSpeaker.announceCall(context.getString(R.string.unknown_number_is_calling), repeat, delay, initialDelay)
        }
    }

    private fun getContactName(context: Context, number: String): String? {
        // Without READ_CONTACTS every caller is treated as an unknown number.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return null
        // Uri.encode keeps characters such as + or # from breaking the lookup path; only the first
        // matching row's display name is used.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }

    companion object {
        /**
         * These flags live in the companion, so their state outlives any single receiver object.
         */
        var IS_CALL_RECEIVE = false
        var IS_FIRST_TIME = true
    }
}
