package nornevia.messaggeannouncer._views._fragments

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.providers.purchases.InAppPurchaseManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The dashboard's cards open the feature screens through the app's navigation graph (hosted as in FeatureScreensTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FeatureTestApp::class)
class DashboardNavigationTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment

    private fun openDashboard(): NavController {
        AndroidThreeTen.init(app)
        DataSourceManager.init(app) // the dashboard asks the SDK whether the user is premium
        InAppPurchaseManager.init(app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        activity.setTheme(R.style.Theme_CallerId)
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                super.instantiate(classLoader, className).also {
                    if (it is GeneratedComponentManagerHolder) ReflectionHelpers.setField(it, "injected", true)
                }
        }
        controller.setup()
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PreferencesViewModel(AppRepository(TinyDB(app))) as T
        })[PreferencesViewModel::class.java]
        host = NavHostFragment.create(R.navigation.navigation_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        idle()
        return host.navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
            nav.popBackStack()
            idle()
        }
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
            assertTrue(shown().requireView().isAttachedToWindow)
        }
    }
}
