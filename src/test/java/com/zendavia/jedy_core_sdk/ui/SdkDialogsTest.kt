/*
 * Checks the SDK's rating and exit dialogs shown over DialogHostActivity, a bare AppCompat host.
 * setUp resets preferences and initialises DataSourceManager before building the host; tests later
 * read the stored rating back through it. Each test opens a dialog through its static show and
 * fetches the fragment by its class name plus .TAG. It then clicks a button through the view
 * binding and checks the stored UserRating, the intent started from the host, or the host's
 * finishing state.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A plain host, standing for the app's home activity. */
class DialogHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because the theme must be in place before the activity builds
        // its window and views.
        setTheme(nornevia.messaggeannouncer.R.style.Theme_CallerId)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkDialogsTest {

    private lateinit var host: DialogHostActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(app)
        runBlocking { app.zendaViaPreferences.updateData { Preferences() } }
        DataSourceManager.init(app)
        host = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], while the DataStore writes finish on their own threads. */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Idles first so any pending fragment transaction has run before the lookup; the cast is
     * unchecked, so a missing fragment or a wrong type only fails where the result is used.
     */
    private fun <T> shown(tag: String): T {
        idle()
        @Suppress("UNCHECKED_CAST")
        return host.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * Shared path of the two sheet tests: Rate starts disabled, setting a rating enables it, then
     * it is clicked and the looper idled so the click's work runs.
     */
    private fun rateUsSheet(stars: Float, onDismiss: () -> Unit): RateUsBottomSheetDialogFragment {
        RateUsBottomSheetDialogFragment.show(host, onDismiss)
        val sheet = shown<RateUsBottomSheetDialogFragment>(RateUsBottomSheetDialogFragment::class.java.name + ".TAG")
        assertFalse(sheet.binding.zendaviaRateUsBtn.isEnabled)
        sheet.binding.zendaviaRateUsRatingBar.rating = stars
        idle()
        assertTrue("a picked star enables Rate", sheet.binding.zendaviaRateUsBtn.isEnabled)
        sheet.binding.zendaviaRateUsBtn.performClick()
        idle()
        return sheet
    }

    @Test
    fun rateUsSheetWithFourStarsRecordsPositiveAndOpensTheStorePage() {
        var dismissed = 0
        rateUsSheet(4f) { dismissed++ }

        // Four stars counts as positive, and the next test uses three for negative, so the
        // boundary lies between them.
        assertEquals(UserRating.POSITIVE, runBlocking { DataSourceManager.INSTANCE.getUserRating() })
        val started = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${host.packageName}", started.dataString)
        // onDismiss runs exactly once after the click.
        assertEquals(1, dismissed)
    }

    @Test
    fun rateUsSheetWithFewerStarsRecordsNegativeAndStartsTheSupportEmail() {
        rateUsSheet(3f) {}

        assertEquals(UserRating.NEGATIVE, runBlocking { DataSourceManager.INSTANCE.getUserRating() })
        val started = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertArrayEquals(arrayOf("support@apps.example"), started.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The email text contains the chosen rating as the Float prints it, 3.0.
        assertTrue(started.getStringExtra(Intent.EXTRA_TEXT)!!.contains("3.0"))
    }

    @Test
    fun rateUsFilterShowsTheAppIconAndItsPositiveAnswerRecordsPositive() {
        val icon = ColorDrawable(Color.RED)
        // The shadow hands back this exact drawable, so assertSame shows that the dialog displays
        // the app's icon itself.
        shadowOf(host.packageManager).setApplicationIcon(host.packageName, icon)
        // No callback is passed; the positive answer is checked through storage and the started
        // intent instead.
        RateUsDialogFragment.show(host, null)
        val dialog = shown<RateUsDialogFragment>(RateUsDialogFragment::class.java.name + ".TAG")
        assertSame(icon, dialog.binding.zendaViaSdkRateUsFilterHeaderIcon.drawable)

        dialog.binding.zendaViaSdkRateUsPositiveBtn.performClick()

        // The rating write finishes on its own thread, so this waits until the dialog is no longer
        // added before reading storage.
        waitFor { !dialog.isAdded }
        assertEquals(UserRating.POSITIVE, runBlocking { DataSourceManager.INSTANCE.getUserRating() })
        assertEquals("market://details?id=${host.packageName}", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun exitDialogCloseFinishesTheHomeActivity() {
        ExitDialogFragment.show(host)
        val dialog = shown<ExitDialogFragment>(ExitDialogFragment::class.java.name + ".TAG")

        dialog.binding.zendaviaDialogExitCloseBtn.performClick()

        // Close finishes the host activity itself, not only the dialog.
        assertTrue(host.isFinishing)
    }
}
