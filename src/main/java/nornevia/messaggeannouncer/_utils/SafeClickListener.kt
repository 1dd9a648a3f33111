/*
 * Drops any click within defaultInterval ms of the last accepted one, measured on the monotonic
 * elapsedRealtime clock. For example, after a click accepted at 5000, a click at 5600 is dropped
 * and one at 6100 passes. Dropped clicks don't restart the window.
 */
package nornevia.messaggeannouncer._utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastTimeClicked != 0L && now - lastTimeClicked < defaultInterval) return
        lastTimeClicked = now
        onSafeClick(v)
    }
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}
