/*
 * Tests the call announcement flow. IncomingCallScreeningService receives a ringing call, looks up
 * the caller through a fake contacts provider, and its TextSpeaker speaks the result.
 * IncomingCallReceiver handles phone state broadcasts that stop the speech, and below Android 10
 * it starts the announcement instead. setUp registers FakeContacts under the contacts authority,
 * resets the receiver's static flags, writes switches and timings to TinyDB, then creates the
 * service and gives it a do-nothing screening adapter. The speaker builds its engine off the main
 * thread, so the helpers poll its private tts field by reflection, complete initialisation by hand
 * and advance the main looper past the initial delay; tearDown cancels the speaker's scope.
 */
package nornevia.messaggeannouncer._callListener

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.ContactsContract
import android.speech.tts.TextToSpeech
import android.telecom.Call
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.TextSpeaker
import java.time.Duration
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallAnnouncerTest {

    class FakeContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets a single display-name column; only a lookup ending in 5551234 gets a
         * row, Alice, so any other number has no contact.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)).apply {
                if (uri.lastPathSegment == "5551234") addRow(arrayOf("Alice"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * lazy so that permissions are granted before LazyApplication creates the application on first
     * access.
     */
    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }
    private val repo by lazy { AppRepository(TinyDB(app)) }
    // left undestroyed: Robolectric 4.18 fails Service.onDestroy on a CallScreeningService (its shadow is no ShadowService)
    private val screening by lazy { Robolectric.buildService(IncomingCallScreeningService::class.java) }
    /**
     * Read through the created service on each access, so tests see whichever TextSpeaker it
     * currently holds.
     */
    private val textSpeaker: TextSpeaker get() = screening.get().textSpeaker

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.buildContentProvider(FakeContacts::class.java)
            .create(ProviderInfo().apply { authority = ContactsContract.AUTHORITY })
        // These flags are static and outlive a test, so they are reset before each one.
        IncomingCallReceiver.IS_CALL_RECEIVE = false
        IncomingCallReceiver.IS_FIRST_TIME = true
        repo.setSwitchCallState(true)
        repo.setSwitchSaveContactState(true)
        repo.setSwitchUnknownNumberState(true)
        // 2000 ms initial delay; awaitSpeech advances the main looper by exactly this much after
        // initialising the engine.
        repo.callInitialDelay = 2000L
        repo.callAnnounceRepeatedTime = 2
        // a repeat would build a new engine off the main thread: keep it past the test
        repo.callDelayBWAnnounce = 60_000L
        screening.create()
        ReflectionHelpers.setField(screening.get(), "mCallScreeningAdapter",
            Class.forName("com.android.internal.telecom.ICallScreeningAdapter\$Default").getDeclaredConstructor().newInstance())
    }

    @After
    fun tearDown() = textSpeaker.scope.cancel()

    /** Lets the screening service see a ringing call; returns the TextSpeaker's engine once it has spoken. */
    private fun ring(number: String, waitMillis: Long = 5000): TextToSpeech? {
        // Clearing tts first lets awaitSpeech tell a newly built engine apart from the previous
        // one.
        ReflectionHelpers.setField(textSpeaker, "tts", null)
        // Built with the tel: handle, ringing state and incoming direction; the other fields are
        // left at zero or null.
        val details = Call.Details(Call.STATE_RINGING, "call1", Uri.fromParts("tel", number, null), TelecomManager.PRESENTATION_ALLOWED,
            null, 0, null, 0, 0, null, 0L, null, 0, null, null, null, 0L, null, Call.Details.DIRECTION_INCOMING, 0, null)
        screening.get().onScreenCall(details)
        return awaitSpeech(waitMillis)
    }

    /** Waits for the TextSpeaker's engine (built off the main thread), initialises it and lets the initial delay pass. */
    private fun awaitSpeech(waitMillis: Long = 5000): TextToSpeech? {
        val deadline = System.currentTimeMillis() + waitMillis
        var tts: TextToSpeech? = null
        // Polls every 10 ms until the speaker has an engine or waitMillis runs out; null then
        // means nothing was going to be spoken.
        while (tts == null && System.currentTimeMillis() < deadline) {
            tts = ReflectionHelpers.getField<TextToSpeech?>(textSpeaker, "tts")
            if (tts == null) Thread.sleep(10)
        }
        tts ?: return null
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Advancing looper time by the initial delay runs the work posted with that delay without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(repo.callInitialDelay))
        return tts
    }

    private fun callState(state: String, number: String? = null) {
        // Delivers the broadcast straight to a new receiver; the number extra is null unless one
        // is given.
        IncomingCallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
    }

    @Test
    fun savedContactIsAnnouncedByNameAndTheSpeechStopsWhenTheCallEnds() {
        val tts = ring("5551234")!!
        assertEquals("Alice is calling", shadowOf(tts).lastSpokenText)
        // Ringing sets IS_CALL_RECEIVE; the IDLE state below clears it, stops and shuts down the
        // engine, and restores IS_FIRST_TIME.
        assertTrue(IncomingCallReceiver.IS_CALL_RECEIVE)
        assertFalse(shadowOf(tts).isStopped)

        callState(TelephonyManager.EXTRA_STATE_IDLE)
        assertTrue(shadowOf(tts).isStopped)
        assertTrue(shadowOf(tts).isShutdown)
        assertFalse(IncomingCallReceiver.IS_CALL_RECEIVE)
        assertTrue(IncomingCallReceiver.IS_FIRST_TIME)
    }

    @Test
    fun customTextReplacesTheNameAndUnknownNumbersFollowTheirSwitch() {
        repo.setVoiceText("Your friend is calling")
        assertEquals("Your friend is calling", shadowOf(ring("5551234")!!).lastSpokenText)
        // OFFHOOK ends the first call before the next ring.
        callState(TelephonyManager.EXTRA_STATE_OFFHOOK)

        assertEquals("Unknown number is calling", shadowOf(ring("5559999")!!).lastSpokenText)
        callState(TelephonyManager.EXTRA_STATE_IDLE)

        repo.setSwitchUnknownNumberState(false)
        // With the unknown-number switch off nothing is spoken; a 500 ms wait keeps this negative
        // case short.
        assertNull(ring("5559999", waitMillis = 500))
    }

    @Test
    fun aNewAnnouncementShutsDownTheEngineThatSpokeBefore() {
        val first = ring("5551234")!!
        // A second announcement made directly, once and with no delays; the poll below waits until
        // tts holds a different engine.
        textSpeaker.announceCall("Alice is calling", 1, 0L, 0L)
        val deadline = System.currentTimeMillis() + 5000
        while (ReflectionHelpers.getField<TextToSpeech?>(textSpeaker, "tts") === first && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(shadowOf(first).isShutdown)
    }

    @Test
    fun belowAndroid10TheReceiverAnnouncesTheRingingCall() {
        ReflectionHelpers.setField(textSpeaker, "tts", null)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to P so the receiver takes its pre-Android 10 path, and the finally
        // block restores it so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            callState(TelephonyManager.EXTRA_STATE_RINGING, "5551234")
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertTrue(IncomingCallReceiver.IS_CALL_RECEIVE)
        // Here the engine is built after the broadcast, so awaitSpeech polls for it just as in the
        // screening path.
        assertEquals("Alice is calling", shadowOf(awaitSpeech()!!).lastSpokenText)
    }
}
