/*
 * Drives MainActivity under Robolectric and checks what the home screen's tiles and premium cards
 * do when clicked. The checks cover opening the notification-policy settings screen, changing the
 * do-not-disturb filter, ringer mode and AppCompat night mode, ending a timer thread, and starting
 * OfferPageActivity. openHome runs before each test and builds the activity, lets pending
 * main-looper work run, and empties Robolectric's queue of started intents, so each assertion
 * reads only intents that its own clicks started. dayModeAgain destroys the activity and resets
 * AppCompat's static night mode, because the theme tests change that static value.
 */
package nornevia.messaggeannouncer._views._fragments

import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.isDark
import nornevia.messaggeannouncer._views._activities.MainActivity
import nornevia.messaggeannouncer._views._activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

// The home dashboard's tiles and premium cards, in MainActivity as the user sees them (CallerId as the app).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainFragmentTest {
    /**
     * The lazy block calls AppHost.grantInstallTimePermissions before the first
     * RuntimeEnvironment.getApplication() call, once per test instance.
     */
    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }
    private val notificationManager by lazy { app.getSystemService(NotificationManager::class.java) }
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This reads controller.get() on every access, so after controller.recreate() it returns the
     * new activity rather than the destroyed one.
     */
    private val activity get() = controller.get()

    @Before
    fun openHome() {
        // commit() writes synchronously, so the flag is stored before MainActivity is built and
        // set up.
        app.getSharedPreferences("CallerName", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // nextStartedActivity removes one intent per call, so the empty loop runs until every
        // intent started during setup has been discarded.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun dayModeAgain() {
        controller.destroy()
        // Resetting the night mode here means a later test does not start in dark mode left over
        // from a theme test.
        newProcessNightMode()
    }

    /** AppCompat's default night mode as a new process has it (setDefaultNightMode refuses MODE_NIGHT_UNSPECIFIED). */
    private fun newProcessNightMode() =
        ReflectionHelpers.setStaticField(AppCompatDelegate::class.java, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /**
     * This advances the main looper's clock by two seconds and runs every task due in that window,
     * including delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling after the click lets posted work, navigation and started intents settle before
        // the caller asserts.
        idle()
    }

    @Test
    fun doNotDisturbTileAsksForPolicyAccessThenTogglesTheFilter() {
        click(R.id.dontDisturb)
        // Policy access has not been granted on the shadow yet, so the first click is expected to
        // open the access settings instead of changing the filter.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Once access is granted, clicks are expected to alternate the filter, first to NONE and
        // then back to ALL.
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true)
        click(R.id.dontDisturb)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, notificationManager.currentInterruptionFilter)
        click(R.id.dontDisturb)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notificationManager.currentInterruptionFilter)
    }

    @Test
    fun ringerTileSwitchesBetweenNormalAndVibrate() {
        val audio = app.getSystemService(AudioManager::class.java)
        // Starting from NORMAL fixes the expected sequence: the first click gives VIBRATE and the
        // second gives NORMAL again.
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true)

        click(R.id.battery)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        click(R.id.battery)
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
    }

    @Test
    fun themeTileSwitchesTheAppToDark() {
        click(R.id.darkLight)
        assertTrue(app.isDark())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun darkChosenBeforeARestartIsAppliedWhenTheAppStartsAgain() {
        click(R.id.darkLight)
        // The static is cleared after the click, so any MODE_NIGHT_YES seen after SplashActivity
        // starts must come from the app at startup.
        newProcessNightMode()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, which shows that
        // the splash's resources were actually configured as night.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun offerSlidesTimerEndsWhenTheHomeViewIsLeft() {
        // java.util.Timer names its thread "Timer-" followed by a number by default, so this
        // snapshots live timer threads.
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet()
        val before = timers()
        controller.recreate()
        idle()
        // single() fails unless recreate started exactly one new timer thread; zero or two new
        // threads both fail.
        val homeTimer = (timers() - before).single()

        click(R.id.menu)
        // join waits up to five seconds for that thread to end after the home view is left.
        homeTimer.join(5000)
        assertFalse(homeTimer.isAlive)
    }

    @Test
    fun shakeAndDontTouchOpenTheOfferPageForAUserWhoIsNotPremium() {
        for (card in listOf(R.id.shakeContainerId, R.id.spamCallContainerId)) {
            click(card)
            // Each click pops its own intent, so the second iteration checks the second card's
            // target.
            assertEquals(OfferPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
