/*
 * Checks the setSystemUIVisibility activity extension on its pre-Android 11 path. With SDK_INT
 * forced to Q, hiding and then showing the system bars must leave the decor view's
 * systemUiVisibility at 0.
 */
package nornevia.messaggeannouncer._utils

import android.app.Activity
import android.app.Application
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionTest {

    @Test
    fun belowAndroid11SystemBarsShownAgainClearOnlyTheFlagsThatHidThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field, so it is swapped by reflection. The finally block
        // restores it even if a call throws, so later tests keep the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            activity.setSystemUIVisibility(true)
            activity.setSystemUIVisibility(false)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(0, activity.window.decorView.systemUiVisibility)
    }
}
