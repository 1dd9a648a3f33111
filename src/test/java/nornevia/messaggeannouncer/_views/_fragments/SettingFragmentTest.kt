/*
 * Opens MainActivity, goes to settingFragment through the menu view, then clicks settings rows by
 * adapter position and checks each one's result. Rows 0, 2 and 3 are expected to change the
 * NavController destination and are popped back afterwards. Rows 1, 4, 5, 6 and 7 are expected to
 * start activities, which are read from Robolectric's queue of started intents.
 */
package nornevia.messaggeannouncer._views._fragments

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import nornevia.messaggeannouncer.AppHost
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._views._activities.LanguageActivity
import nornevia.messaggeannouncer._views._activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

// Each settings row opens its target (CallerId as the app).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingFragmentTest {
    private val app by lazy { AppHost.grantInstallTimePermissions(); RuntimeEnvironment.getApplication() }

    @Test
    fun eachSettingRowOpensItsTarget() {
        app.getSharedPreferences("CallerName", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The NavController is read after each click to see which destination the row navigated
        // to.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        activity.findViewById<View>(R.id.menu).performClick()
        idle()
        assertEquals(R.id.settingFragment, nav.currentDestination?.id)

        fun clickRow(pos: Int) {
            // The RecyclerView is looked up again on every call because the view shown can change
            // after navigating away and popping back.
            val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            // Measuring and laying out the RecyclerView binds its view holders. Without this,
            // findViewHolderForAdapterPosition returns null and the !! throws.
            recycler.layout(0, 0, 1080, 4000)
            // The intent queue is emptied first, so the assertion after this click reads the
            // intent this row started.
            while (shadowOf(app).nextStartedActivity != null) Unit
            recycler.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
            idle()
        }
        for ((pos, dest) in listOf(0 to R.id.themesFragment, 2 to R.id.feedbackFragment, 3 to R.id.FAQFragment)) {
            clickRow(pos)
            assertEquals(dest, nav.currentDestination?.id)
            // Popping back returns to settingFragment before the next row is clicked.
            nav.popBackStack(); idle()
        }
        clickRow(1)
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        clickRow(4)
        // Row 4 is expected to start a market: URI carrying this app's own package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        clickRow(5)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Row 5 starts a chooser; the ACTION_SEND intent it wraps is read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.action)
        clickRow(6)
        assertEquals("https://www.apps.example/privacy-policy/", shadowOf(app).nextStartedActivity.dataString)
        clickRow(7)
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", shadowOf(app).nextStartedActivity.dataString)
    }
}
