/*
 * Installs window-inset listeners that turn system bar sizes into view padding. Each call replaces
 * any inset listener already on the view. Each listener returns the insets it received, so they
 * are not marked as consumed.
 */
package nornevia.messaggeannouncer._utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object InsetHelper {

    fun applyTopInset(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // This overwrites any top padding set in XML rather than adding to it; left, right and
            // bottom padding are kept.
            v.updatePadding(top = statusBarHeight)
            insets
        }
    }

    fun applySystemBarsInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom padding change; side insets, such as those in landscape, are
            // not applied.
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
    }
}
