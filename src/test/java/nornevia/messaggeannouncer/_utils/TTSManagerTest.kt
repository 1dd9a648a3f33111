/*
 * Calls performSpeech once for each of four voice profiles. It checks the spoken text, the pitch
 * and rate handed to the engine, and that the animation view is gone once the main looper runs.
 * TTSManager.tts is cleared first so the first call builds an engine, which the test initialises;
 * later calls reuse that engine without a new init.
 */
package nornevia.messaggeannouncer._utils

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TTSManagerTest {

    @Test
    fun performSpeechSpeaksWithThePitchAndRateOfEachVoiceProfile() {
        val context = RuntimeEnvironment.getApplication()
        // The pairs are (pitch, rate) indexed by profile; for example, profile 2 expects pitch 0.5
        // and rate 1.1.
        val profiles = listOf(1.5f to 1.2f, 1.3f to 1.0f, 0.5f to 1.1f, 0.8f to 0.9f)
        TTSManager.tts = null
        profiles.forEachIndexed { profile, (pitch, rate) ->
            val animation = View(context)
            context.performSpeech("Hello $profile", profile, animation)
            val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
            if (profile == 0) shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)

            assertEquals("Hello $profile", shadowOf(tts).lastSpokenText)
            val params = ReflectionHelpers.getField<Bundle>(tts, "mParams")
            // The engine keeps pitch and rate in its params bundle as whole hundredths, so 1.5 is
            // read back as 150 and 1.1 as 110.
            assertEquals((pitch * 100).toInt(), params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH))
            assertEquals((rate * 100).toInt(), params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
            // Running the queued main-thread work is what lets the animation view be hidden after
            // speaking.
            ShadowLooper.idleMainLooper()
            assertEquals(View.GONE, animation.visibility)
        }
    }
}
