/*
 * Checks MySettAdapter built from getSettingData: it must report eight rows, binding position 1
 * must fill title, subtitle and icon from the languages resources, and a click on the row root
 * must pass that title and position 1 to the lambda.
 */
package nornevia.messaggeannouncer._views._fragments

import android.widget.FrameLayout
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.getSettingData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MySettAdapterTest {

    @Test
    fun showsTheEightSettingRowsAndReportsTheClickedRow() {
        val context = RuntimeEnvironment.getApplication()
        val clicked = mutableListOf<Pair<String, Int>>()
        val adapter = MySettAdapter(context.getSettingData()) { name, pos -> clicked += name to pos }
        assertEquals(8, adapter.itemCount)

        // A bare FrameLayout is enough as the inflation parent; view type 0 is passed.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(context.getString(R.string.languages), holder.binding.settingTxt.text.toString())
        assertEquals(context.getString(R.string.customize_to_your_regional_languages), holder.binding.settingTxt1.text.toString())
        // The shadow records which resource id the drawable was created from.
        assertEquals(R.drawable.s2, shadowOf(holder.binding.settingImg.drawable).createdFromResId)

        holder.binding.root.performClick()
        assertEquals(listOf(context.getString(R.string.languages) to 1), clicked)
    }
}
