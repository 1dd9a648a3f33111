/*
 * Builds a PageIndicatorView on the application context and checks that setupIndicators makes one
 * dot child per page and that selectIndicator leaves only the last chosen dot active. It also
 * checks that a second setup with fewer pages replaces the old dots instead of adding to them.
 */
package nornevia.messaggeannouncer._utils

import android.widget.ImageView
import nornevia.messaggeannouncer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageIndicatorViewTest {

    @Test
    fun oneDotPerPageAndOnlyTheSelectedPageIsActive() {
        val indicator = PageIndicatorView(RuntimeEnvironment.getApplication())
        indicator.setupIndicators(4)
        indicator.selectIndicator(0)
        // Selecting 2 after 0 must also turn dot 0 back to inactive, giving inactive, inactive,
        // active, inactive.
        indicator.selectIndicator(2)

        assertEquals(4, indicator.childCount)
        val dots = (0 until 4).map { shadowOf((indicator.getChildAt(it) as ImageView).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.inactive_indicator, R.drawable.inactive_indicator, R.drawable.active_indicator, R.drawable.inactive_indicator), dots)

        indicator.setupIndicators(3)
        assertEquals(3, indicator.childCount)
    }
}
