/*
 * Each test opens one screen through open and taps its switches, rows and sliders through a view
 * binding bound to the fragment's view. It then reads the stored settings back through a second
 * AppRepository over TinyDB on the same application, or checks the dialog, activity, service or
 * torch the tap led to. Permission flows are answered by hand: the contacts denial calls
 * onRequestPermissionsResult directly, and the call-on case replies to each prompt activity with a
 * result intent. tearDown stops sounds and destroys every activity opened, since one test opens
 * its screen twice.
 */
package nornevia.messaggeannouncer._views._fragments

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._services.ForegroundService
import nornevia.messaggeannouncer._utils.isSoundPlaying
import nornevia.messaggeannouncer._utils.stopSound
import nornevia.messaggeannouncer._views._activities.MainActivity
import nornevia.messaggeannouncer.databinding.FragmentBatteryBinding
import nornevia.messaggeannouncer.databinding.FragmentCallBinding
import nornevia.messaggeannouncer.databinding.FragmentFeedbackBinding
import nornevia.messaggeannouncer.databinding.FragmentFlashLighBinding
import nornevia.messaggeannouncer.databinding.FragmentSMSBinding
import nornevia.messaggeannouncer.databinding.FragmentShakeBinding
import nornevia.messaggeannouncer.databinding.FragmentSpamCallBinding
import nornevia.messaggeannouncer.databinding.FragmentWhatsappBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowRoleManager
import org.robolectric.shadows.ShadowSensor

/**
 * Each feature screen, opened in MainActivity's NavHost with CallerId as the app: Hilt injects the screen and its
 * activity-scoped PreferencesViewModel, so what a screen stores is what the announcers read through AppRepository.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeatureScreensTest {

    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }
    private val repo by lazy { AppRepository(TinyDB(app)) }
    /**
     * Every controller built by open is kept, so tearDown can destroy all of them, including the
     * first when a test opens a screen twice.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        app.stopSound()
        opened.forEach { it.destroy() }
    }

    /**
     * Marks the first run as done, builds MainActivity, navigates its NavHost to destination and
     * idles the looper so the fragment is created and shown. It then empties the application's
     * queue of started activities, so later reads see only what the test's own taps started, and
     * returns the NavHost's current fragment. The prompt the call test answers first is still read
     * from the activity's for-result queue afterwards.
     */
    private fun open(destination: Int): Fragment {
        app.getSharedPreferences("CallerName", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        activity.findNavController(R.id.nav_host_fragment).navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        // Each call removes one intent, so the loop does all its work in its condition and stops
        // at null.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The extra key under which a permission prompt intent carries the names it asks for; the
     * reply built in allowNextPrompt uses it too.
     */
    private val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"

    /**
     * Reads the title view of the latest dialog; the !! fails when that dialog has no
     * denyDialogTitleId view.
     */
    private fun denyDialogTitle(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.denyDialogTitleId)!!.text.toString()

    @Test
    fun smsScreenStoresTheMessageAnnouncerSettings() {
        // Lists the app as an enabled notification listener so the switch can turn on; without it
        // the switch shows the access dialog instead, as the next test checks.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        val b = FragmentSMSBinding.bind(open(R.id.SMSFragment).requireView())

        b.whatsappSettingSwitchContainerId.performClick()
        b.announcementContentContainerId1.performClick()
        b.slider1.value = 3f
        b.slider2.value = 4f
        // Clicking the row at position 2 of the voice list stores 2 as the voice position.
        b.recyclerVoice.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        b.et.setText("New message")
        b.save.performClick()

        assertTrue(repo.getSwitchMessageState)
        // After the content row is tapped only the content flag is true; title and both read
        // false.
        assertEquals(listOf(false, true, false),
            listOf(repo.getSwitchMessageTitleState, repo.getSwitchMessageContentState, repo.getSwitchMessageBothState))
        // The delay slider's 3 is stored multiplied by 1000 as 3000L, while the repeat slider's 4
        // is stored as it is.
        assertEquals(3000L, repo.messageDelayBWAnnounce)
        assertEquals(4, repo.messageAnnounceRepeatedTime)
        assertEquals(2, repo.getMSGVoicePos)
        assertEquals("New message", repo.getMSGVoiceText)
    }

    @Test
    fun smsSwitchWithoutNotificationAccessExplainsAndOpensTheListenerSettings() {
        val b = FragmentSMSBinding.bind(open(R.id.SMSFragment).requireView())

        b.whatsappSettingSwitchContainerId.performClick()
        assertEquals(app.getString(R.string.why_sms_announcer_need_notification_access_n_n), denyDialogTitle())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.okeyButtonId)!!.performClick()

        // OK starts the notification listener settings for a result, and the message switch stays
        // off because access was never given.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
            shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertFalse(repo.getSwitchMessageState)
    }

    @Test
    fun whatsappScreenStoresTheWhatsappAnnouncerSettings() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        val b = FragmentWhatsappBinding.bind(open(R.id.whatsappFragment).requireView())

        // Both content rows are tapped and both flags end up true, with the title and call
        // settings each stored on its own.
        b.whatsappSettingSwitchContainerId.performClick()
        b.announcementContentContainerId.performClick()
        b.announcementContentContainerId1.performClick()
        b.slider1.value = 2f
        b.slider2.value = 1f

        assertTrue(repo.getSwitchWhatsappState)
        assertTrue(repo.getWhatsappTitleState)
        assertTrue(repo.getSwitchWhatsappCallState)
        // Delay 2 becomes 2000L and repeat 1 stays 1, the same scaling as on the SMS screen.
        assertEquals(2000L, repo.whatsappDelayBWAnnounce)
        assertEquals(1, repo.whatsappAnnounceRepeatedTime)
    }

    @Test
    fun callScreenStoresItsSettingsAndADeniedContactsPermissionShowsTheDenyDialog() {
        val b = FragmentCallBinding.bind(open(R.id.callFragment).requireView())
        // These settings are stored without any permission; only the main call switch asks for
        // contacts.
        b.announcementContentContainerId.performClick()
        b.slider.value = 4f
        b.slider2.value = 3f
        assertTrue(repo.getSwitchSaveContactState)
        assertEquals(4000L, repo.callInitialDelay)
        assertEquals(3, repo.callAnnounceRepeatedTime)

        // The main switch requests READ_CONTACTS through requestPermissions. The test answers that
        // request itself with a denial, then idles so the deny dialog can appear.
        b.callSettingSwitchContainerId.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.deny_contact_permission), denyDialogTitle())
        assertFalse(repo.getSwitchCallState)
    }

    @Test
    fun callSwitchTurnedOnThroughThePermissionPromptsShowsOnAndTurnsOffWithTheNextTap() {
        // Makes the call screening role available and already held by the app before the screen
        // opens, so only the permission prompts below remain to answer.
        Shadow.extract<ShadowRoleManager>(app.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
            addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        }
        // Answers the next prompt started for a result. It checks the prompt asks for exactly this
        // permission, grants it on the shadow application and returns RESULT_OK with a grant
        // result in the prompt's own extras. It then idles so the screen's result callback runs
        // before the next prompt is read.
        fun allowNextPrompt(permission: String) {
            val prompt = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(listOf(permission), prompt.getStringArrayExtra(PERMISSION_NAMES)!!.toList())
            shadowOf(app).grantPermissions(permission)
            shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, arrayOf(permission))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val b = FragmentCallBinding.bind(open(R.id.callFragment).requireView())
        allowNextPrompt(Manifest.permission.POST_NOTIFICATIONS) // asked when the home screen opened
        b.callSettingSwitchContainerId.performClick()
        allowNextPrompt(Manifest.permission.READ_CONTACTS)
        // Phone state is asked only after contacts is granted, so these two calls must stay in
        // this order.
        allowNextPrompt(Manifest.permission.READ_PHONE_STATE)
        assertTrue(repo.getSwitchCallState)
        // covered is gone once the call announcer is on and visible again after the next tap turns
        // it off.
        assertEquals(View.GONE, b.covered.visibility)

        b.callSettingSwitchContainerId.performClick()
        assertFalse(repo.getSwitchCallState)
        assertEquals(View.VISIBLE, b.covered.visibility)
    }

    @Test
    fun batteryScreenSwitchesTheAnnouncerOnWithTheServiceAndStoresItsSettings() {
        val b = FragmentBatteryBinding.bind(open(R.id.batteryFragment).requireView())

        b.whatsappSettingSwitchContainerId.performClick()
        // Each tapped row turns its own battery flag on, and slider value 2 is stored as 2
        // repeats.
        b.batteryLowId.performClick()
        b.chargerConnectedId.performClick()
        b.slider2.value = 2f

        assertTrue(repo.getSwitchBatteryState)
        assertTrue(repo.getSwitchBatteryLowState)
        assertTrue(repo.getSwitchBatteryChargerConnectedState)
        assertEquals(2, repo.batteryAnnounceRepeatedTime)
        // Turning the battery announcer on also starts ForegroundService, which the application's
        // started-service queue records.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun shakeOffKeepsTheServiceForTheOtherFeaturesAndTheThresholdIsStored() {
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // Call announcing is on before the screen opens, so the service still has a feature to run
        // for once shake is switched off.
        repo.setSwitchCallState(true)
        val b = FragmentShakeBinding.bind(open(R.id.shakeFragment).requireView())

        b.whatsappSettingSwitchContainerId.performClick()
        b.slider1.value = 3f
        b.slider2.value = 4f
        assertTrue(repo.getSwitchShakeState)
        // The shake slider's 3 is stored unchanged as the threshold, and 4 as the seconds between
        // shakes.
        assertEquals(3f, repo.getShakeThreshold)
        assertEquals(4, repo.getSecondsBetweenShakes)

        b.whatsappSettingSwitchContainerId.performClick()
        assertFalse(repo.getSwitchShakeState)
        // No stop request reaches the application, so the service keeps running for call
        // announcing.
        assertNull(shadowOf(app).nextStoppedService)
    }

    @Test
    fun dontTouchSensitivityIsStoredOnTheServiceScaleAndShownAgain() {
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        var b = FragmentSpamCallBinding.bind(open(R.id.spamCallFragment).requireView())
        b.onOff.performClick()
        b.slider1.value = 3f
        assertTrue(repo.getSwitchSpamState)
        // The don't-touch slider stores its value plus 10, so 3 is saved as 13.
        assertEquals(13f, repo.getDontTouchThreshold)

        // A second MainActivity reads the stored 13 and shows 3 on the slider again.
        b = FragmentSpamCallBinding.bind(open(R.id.spamCallFragment).requireView())
        assertEquals(3f, b.slider1.value)
    }

    @Test
    fun dontTouchWithNothingStoredStaysQuietWhileThePhoneLiesStill() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        repo.setSwitchSpamState(true)
        // Started directly with the switch on and no threshold stored, to check the default
        // threshold.
        Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)

        // A slight tilt of 0.3 and 0.2 on x and y, with gravity on z, must not start the alarm
        // tone.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(0.3f, 0.2f, SensorManager.GRAVITY_EARTH)).build())
        assertFalse(isSoundPlaying)
    }

    @Test
    fun feedbackWithAnEmptyTextIsSentAsItIs() {
        val b = FragmentFeedbackBinding.bind(open(R.id.feedbackFragment).requireView())
        b.e3.performClick()
        // Sending starts an ACTION_SEND intent whose subject is the feedback string.
        b.send.performClick()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(app.getString(R.string.feedback), sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the good string followed by a newline and nothing more, since no message
        // text was entered.
        assertEquals("${app.getString(R.string.good)}\n", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun flashlightScreenSwitchesTheTorch() {
        val cameraManager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // Camera "0" reports a flash unit, so the screen has a torch to switch; each tap on
        // flashOn toggles its torch mode.
        shadowOf(cameraManager).addCamera("0", characteristics)
        val b = FragmentFlashLighBinding.bind(open(R.id.flashLighFragment).requireView())

        b.flashOn.performClick()
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        b.flashOn.performClick()
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }
}
