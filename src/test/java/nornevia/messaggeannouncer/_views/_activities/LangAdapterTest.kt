/*
 * Creates a LangAdapter over two Lang items with a callback that records every click. It binds the
 * second item, then checks the row's name and drawable, that clicking the row reports the name
 * with its position, and that itemCount equals the list size.
 */
package nornevia.messaggeannouncer._views._activities

import android.widget.FrameLayout
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.Lang
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LangAdapterTest {

    @Test
    fun bindsItemLangAndReportsTheClickedLanguage() {
        val context = RuntimeEnvironment.getApplication()
        val picked = mutableListOf<Pair<String, Int>>()
        val adapter = LangAdapter(arrayListOf(Lang(R.drawable.lang_radio, "English"), Lang(R.drawable.lang_radio, "Deutsch")),
            { txt, pos -> picked += txt to pos })
        val parent = FrameLayout(context)

        val second = adapter.onCreateViewHolder(parent, 0)
        // Binding position 1 is what ties the row to "Deutsch" and to the position its click
        // reports.
        adapter.onBindViewHolder(second, 1)
        assertEquals("Deutsch", second.binding.tvLang.text.toString())
        assertEquals(R.drawable.lang_radio, shadowOf(second.binding.img.drawable).createdFromResId)

        second.binding.root.performClick()
        // One click gives exactly one callback, carrying "Deutsch" and the bound position 1.
        assertEquals(listOf("Deutsch" to 1), picked)
        assertEquals(2, adapter.itemCount)
    }
}
