/*
 * Inflates each feature screen's binding through an inflater themed with the app theme, so a
 * layout whose ids or view types disagree with its binding fails here. Inflation also fails if the
 * layout needs attributes the theme lacks. sliders gathers twelve Slider views from six bindings.
 * The slider test sets each to every value from 0 to 5 and lays it out and draws it, so the
 * Slider's own checks run on each value.
 */
package nornevia.messaggeannouncer._views._fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import com.google.android.material.slider.Slider
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer.databinding.DenyRunPermissionDialogBinding
import nornevia.messaggeannouncer.databinding.FragmentBatteryBinding
import nornevia.messaggeannouncer.databinding.FragmentCallBinding
import nornevia.messaggeannouncer.databinding.FragmentFAQBinding
import nornevia.messaggeannouncer.databinding.FragmentFeedbackBinding
import nornevia.messaggeannouncer.databinding.FragmentFlashLighBinding
import nornevia.messaggeannouncer.databinding.FragmentSMSBinding
import nornevia.messaggeannouncer.databinding.FragmentShakeBinding
import nornevia.messaggeannouncer.databinding.FragmentSpamCallBinding
import nornevia.messaggeannouncer.databinding.FragmentWhatsappBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The feature screens' layouts against their committed bindings, which look every view up by id and type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureLayoutsTest {

    /**
     * Material sliders read attributes from the theme, so the application context is wrapped in
     * the app theme before inflating.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CallerId))

    @Test
    fun everyFeatureScreenAndTheDenyDialogInflateThroughTheirBindings() {
        FragmentFAQBinding.inflate(inflater)
        FragmentFeedbackBinding.inflate(inflater)
        FragmentFlashLighBinding.inflate(inflater)
        DenyRunPermissionDialogBinding.inflate(inflater)
        // The twelve are 3 + 2 + 2 + 2 + 2 + 1 sliders from the call, battery, SMS, Whatsapp,
        // shake and spam-call bindings.
        assertEquals(12, sliders().size)
    }

    /** Each screen restores a stored delay/repeat/threshold below 6 into its slider; the default stored value is 0. */
    @Test
    fun slidersAcceptEveryValueTheScreensRestore() {
        for (slider in sliders()) {
            for (value in 0..5) {
                slider.value = value.toFloat()
                // Each value is drawn before the next is set, so a failure points at the value
                // just set on that slider.
                draw(slider)
            }
        }
    }

    /**
     * Every call inflates all six bindings again, so each call returns new Slider objects.
     */
    private fun sliders(): List<Slider> = with(FragmentCallBinding.inflate(inflater)) { listOf(slider, slider1, slider2) } +
        with(FragmentBatteryBinding.inflate(inflater)) { listOf(slider1, slider2) } +
        with(FragmentSMSBinding.inflate(inflater)) { listOf(slider1, slider2) } +
        with(FragmentWhatsappBinding.inflate(inflater)) { listOf(slider1, slider2) } +
        with(FragmentShakeBinding.inflate(inflater)) { listOf(slider1, slider2) } +
        with(FragmentSpamCallBinding.inflate(inflater)) { listOf(slider1) }

    // Slider checks value, range and step when it lays out and draws
    private fun draw(view: View) {
        // A fixed 600-pixel width and an unspecified height give the slider a real track to lay
        // out; the bitmap canvas is 600 by 200.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 600, view.measuredHeight)
        view.draw(Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)))
    }
}
