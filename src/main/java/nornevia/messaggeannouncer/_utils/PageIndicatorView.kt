/*
 * setupIndicators rebuilds the row from scratch, so calling it again after the page count changes
 * leaves no stale dots; selectIndicator then marks one dot.
 */
package nornevia.messaggeannouncer._utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import nornevia.messaggeannouncer.R

// Row of page dots under the onboarding pager: one dot per page, the current page's dot active.
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setupIndicators(count: Int) {
        removeAllViews()
        // Four dp per side converted to pixels, e.g. a density of 2.75 gives 11 px.
        val margin = (4 * resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = ImageView(context)
            dot.setImageResource(R.drawable.inactive_indicator)
            addView(dot, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            })
        }
    }

    fun selectIndicator(position: Int) {
        // A position outside 0 until childCount leaves every dot inactive; isSelected is set on
        // the active dot only.
        for (i in 0 until childCount) {
            val dot = getChildAt(i) as ImageView
            dot.setImageResource(if (i == position) R.drawable.active_indicator else R.drawable.inactive_indicator)
            dot.isSelected = i == position
        }
    }
}
