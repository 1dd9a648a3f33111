/*
 * Builds each activity from the intent the previous one started, so the first-run path is checked
 * in the order a user travels it. started empties and returns the launches since its last call,
 * and of picks the one launch of a given class. Along the way the test checks the isFirstTime flag
 * sent to the language screen and the stored and applied language after a pick. It also checks the
 * done label on the last onboarding page and that the second MainActivity no longer sends the user
 * to language selection.
 */
package nornevia.messaggeannouncer._views._activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zeugmasolutions.localehelper.LocaleHelper
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Fresh install, with CallerId as the app: Splash -> Main -> Language -> Boarding -> Main, the chosen language stored and applied.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartChainTest {
    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }

    /** The activities the app started since the last call, in order. */
    private fun started(): List<Intent> {
        // Advancing the main looper by 3 seconds lets delayed starts, such as a timed hand-off,
        // fire before the queue is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // nextStartedActivity removes one intent per call and returns null when the queue is
        // empty, which ends the sequence.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    /**
     * single throws when no matching launch or more than one exists, so a duplicate launch of the
     * same activity also fails the test.
     */
    private fun List<Intent>.of(activity: Class<*>): Intent = single { it.component?.className == activity.name }

    @Test
    fun freshInstallGoesThroughLanguageAndOnboardingToHome() {
        // offline, the SDK router goes from the splash straight to the home activity
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var intent = started().of(MainActivity::class.java)

        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        intent = started().of(LanguageActivity::class.java)
        assertTrue(intent.getBooleanExtra("isFirstTime", false))

        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val recycler = language.findViewById<RecyclerView>(R.id.recycler)
        // The RecyclerView has no size without a real window, so it is measured and laid out by
        // hand; that creates view holders up to position 2.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // French
        language.findViewById<View>(R.id.done).performClick()
        // Picking position 2 stores 2 as lang in MySharedPref, and the locale helper then reports
        // French.
        assertEquals(2, app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("lang", 0))
        assertEquals("fr", LocaleHelper.getLocale(app).language)
        intent = started().of(BoardingActivity::class.java)

        val boarding = Robolectric.buildActivity(BoardingActivity::class.java, intent).setup().get()
        // The chosen locale must already apply to the next activity's resources.
        assertEquals("fr", boarding.resources.configuration.locales[0].language)
        val next = boarding.findViewById<TextView>(R.id.next)
        // After three taps the button shows the done string; the fourth tap finishes onboarding
        // and starts MainActivity.
        repeat(3) { next.performClick() }
        assertEquals(boarding.getString(R.string.done), next.text.toString())
        next.performClick()
        assertTrue(boarding.isFinishing)
        intent = started().of(MainActivity::class.java)

        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Once onboarding is done, the second MainActivity must not start LanguageActivity again.
        assertFalse(started().any { it.component?.className == LanguageActivity::class.java.name })
    }
}
