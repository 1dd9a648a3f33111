/*
 * Opens MainActivity past its first run and drives its NavHostFragment. Each dashboard card is
 * clicked, the fragment on top is compared with the expected screen, and the back stack is popped
 * before the next card. The flash entry is opened by a long click, and the remaining screens by
 * navigate. Every step idles the main looper, since navigation's fragment transactions run as
 * posted work.
 */
package nornevia.messaggeannouncer._views._fragments

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._views._activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** The dashboard's cards open the feature screens through MainActivity's NavHost, with CallerId as the app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DashboardNavigationTest {

    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var host: NavHostFragment

    @After
    fun closeApp() {
        controller.destroy()
    }

    private fun openDashboard(): NavController {
        // Marks the app as past its first run before MainActivity is built, so the dashboard opens
        // directly; commit writes it at once rather than later.
        app.getSharedPreferences("CallerName", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // host is kept in a field so shown can read the current fragment from its child fragment
        // manager.
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idle()
        return host.navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The NavHostFragment marks the current destination as its primary navigation fragment; the !!
     * fails the test when none is set.
     */
    private fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun eachFeatureScreenOpensFromTheDashboardAndThePremiumAndSettingsPagesDirectly() {
        val nav = openDashboard()
        val cards = listOf(
            R.id.callAnnouncerContainerId to CallFragment::class.java,
            R.id.smsAnnouncerContainerId to SMSFragment::class.java,
            R.id.batteryAnnouncerContainerId to BatteryFragment::class.java,
            R.id.whatsappAnnouncerContainerId to WhatsappFragment::class.java
        )
        for ((card, screen) in cards) {
            shown().requireView().findViewById<View>(card).performClick()
            idle()
            assertEquals(screen, shown().javaClass)
            // Popping returns to the dashboard, so the next card is clicked on it.
            nav.popBackStack()
            idle()
        }
        // After the loop the dashboard is on top again; the flash entry is opened here by a long
        // click, not a plain click.
        shown().requireView().findViewById<View>(R.id.flash).performLongClick()
        idle()
        assertEquals(FlashLighFragment::class.java, shown().javaClass)

        // Shake and don't-touch sit behind the purchase check; feedback and FAQ are reached from the settings list
        for ((destination, screen) in listOf(
            R.id.shakeFragment to ShakeFragment::class.java,
            R.id.spamCallFragment to SpamCallFragment::class.java,
            R.id.feedbackFragment to FeedbackFragment::class.java,
            R.id.FAQFragment to FAQFragment::class.java
        )) {
            nav.navigate(destination)
            idle()
            assertEquals(screen, shown().javaClass)
            // Being attached to the window shows the screen's view was really added, not only that
            // the fragment became primary.
            assertTrue(shown().requireView().isAttachedToWindow)
        }
    }
}
