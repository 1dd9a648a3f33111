package nornevia.messaggeannouncer._utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class FlipUpPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // Pages leaving upwards rotate around their bottom edge, incoming ones around their top edge
        view.pivotY = if (position < 0) {
            view.height.toFloat()
        } else {
            0f
        }
        view.pivotX = view.width * 0.5f
        // Position 0.5 gives -45 degrees; a page one step away stands edge-on.
        view.rotationX = -90f * position
        // At exactly -1 or 1 the page is hidden.
        view.alpha = if (position > -1f && position < 1f) 1f else 0f
    }
}
