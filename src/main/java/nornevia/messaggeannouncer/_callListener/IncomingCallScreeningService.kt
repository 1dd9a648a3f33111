package nornevia.messaggeannouncer._callListener

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallScreeningService

import androidx.core.content.ContextCompat

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.TextSpeaker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(CallScreeningService::class)
class IncomingCallScreeningService : Hilt_IncomingCallScreeningService() {

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var textSpeaker: TextSpeaker

    override fun onScreenCall(details: Call.Details) {
        // callDirection exists only from API 29, so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (details.callDirection == Call.Details.DIRECTION_INCOMING) {
                // announce only when the user has the call switch on
                if (appRepository.getSwitchCallState) {
                    // Set before the number is looked up, and even when the call has no handle.
                    IncomingCallReceiver.IS_CALL_RECEIVE = true
                    details.handle?.let {
                        announceCallerNameAboveAndroidQ(it)
                    }
                }
                // Sent for every incoming call, whatever the switch says; a builder with no flags
                // set lets the call ring normally.
                respondToCall(details, buildAcceptResponse())
            }
        }
    }

    private fun buildAcceptResponse(): CallResponse {
        return CallResponse.Builder()
            .build()
    }

    private fun announceCallerNameAboveAndroidQ(numberUri: Uri) {
        // For a "tel:+15551234" handle this yields "+15551234".
        val incomingNumber = numberUri.schemeSpecificPart
        getContactName(incomingNumber) {
            val repeat = appRepository.callAnnounceRepeatedTime
            val delay = appRepository.callDelayBWAnnounce
            val initialDelay = appRepository.callInitialDelay
            val voiceText = appRepository.getVoiceText
            //if contact exists in phone
            if (it.second) {
                // announce the custom text, or the contact name if no custom text is set
                if (appRepository.getSwitchSaveContactState) {
                    textSpeaker.announceCall(
                        if (voiceText == "") it.first + " " + getString(R.string.is_calling) else voiceText,
                        repeat,
                        delay,
                        initialDelay
                    )
                }
            } else {
                //if not exist
                // announce unknown numbers only when enabled
                if (appRepository.getSwitchUnknownNumberState) {
                    textSpeaker.announceCall(
                        getString(R.string.unknown_number_is_calling),
                        repeat,
                        delay,
                        initialDelay
                    )
                }
            }
        }
    }

    /**
     * Calls back exactly once, synchronously; the Boolean tells whether a contact matched, and
     * "Unknown" is passed when none did or the permission is missing.
     */
    private fun getContactName(incomingNumber: String, callBack: (Pair<String, Boolean>) -> Unit) {
        if (hasContactPermission()) {
            // Create a URI that allows you to query contacts by phone number
            val phoneLookupUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(incomingNumber)
            )

            // Only one column is projected, so index 0 below is DISPLAY_NAME.
            val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

            // Query the content provider
            contentResolver.query(phoneLookupUri, projection, null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The name of the contact is in the cursor's DISPLAY_NAME column
                        val string = cursor.getString(0)
                        callBack(string to true)
                        // Skips the fallback callback so it isn't called twice; use still closes
                        // the cursor.
                        return
                    }
                }

            // No contact found for the incoming number
            callBack("Unknown" to false)

        } else {
            // Handle the case where the READ_CONTACTS permission is not granted
            callBack("Unknown" to false)
        }
    }

    /**
     * Without READ_CONTACTS every caller is treated as unknown.
     */
    private fun hasContactPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }


}
