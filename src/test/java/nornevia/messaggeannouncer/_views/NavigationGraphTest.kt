/*
 * Inflates navigation_graph with a navigator provider that knows only graphs and fragments, then
 * follows each action the screens use to the fragment class it leads to. The activity only backs
 * the FragmentNavigator and nothing is navigated, so the test is purely structural. It checks the
 * start destination, every main-screen action, the two settings actions, the themes node and the
 * return actions from call and battery.
 */
package nornevia.messaggeannouncer._views

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import nornevia.messaggeannouncer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationGraphTest {

    @Test
    fun everyActionTheScreensUseLeadsToItsFragment() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        // NavInflater asks the provider for a navigator for each element kind, so a destination of
        // any other kind in the graph would make inflation fail here.
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, R.id.nav_host_fragment))
        val graph = NavInflater(activity, provider).inflate(R.navigation.navigation_graph)

        assertEquals(R.id.mainFragment, graph.startDestinationId)
        val pkg = "nornevia.messaggeannouncer._views._fragments."
        // Resolves the action on the from node to its destination id and returns that
        // destination's class name without the fragments package, so the full CallFragment class
        // name becomes "CallFragment". The !! make a missing node or action fail the test.
        fun target(from: Int, action: Int): String {
            val dest = graph.findNode(from)!!.getAction(action)!!.destinationId
            return (graph.findNode(dest) as FragmentNavigator.Destination).className.removePrefix(pkg)
        }
        val main = mapOf(
            R.id.action_mainFragment_to_callFragment to "CallFragment",
            R.id.action_mainFragment_to_SMSFragment to "SMSFragment",
            R.id.action_mainFragment_to_batteryFragment to "BatteryFragment",
            R.id.action_mainFragment_to_whatsappFragment to "WhatsappFragment",
            R.id.action_mainFragment_to_shakeFragment to "ShakeFragment",
            R.id.action_mainFragment_to_spamCallFragment to "SpamCallFragment",
            R.id.action_mainFragment_to_settingFragment to "SettingFragment",
            R.id.action_mainFragment_to_flashLighFragment to "FlashLighFragment",
            R.id.action_mainFragment_to_themesFragment to "ThemesFragment",
        )
        main.forEach { (action, cls) -> assertEquals(cls, target(R.id.mainFragment, action)) }
        assertEquals("FeedbackFragment", target(R.id.settingFragment, R.id.action_settingFragment_to_feedbackFragment))
        assertEquals("FAQFragment", target(R.id.settingFragment, R.id.action_settingFragment_to_FAQFragment))
        // The themes destination is checked by its node alone, with no settings action leading to
        // it.
        assertEquals("ThemesFragment", (graph.findNode(R.id.themesFragment) as FragmentNavigator.Destination).className.removePrefix(pkg))
        assertEquals("MainFragment", target(R.id.callFragment, R.id.action_callFragment_to_mainFragment))
        assertEquals("MainFragment", target(R.id.batteryFragment, R.id.action_batteryFragment_to_mainFragment))
    }
}
