/*
 * Turns battery broadcasts into status strings and passes them to the callback given at
 * construction. Only the charging and discharging states produce a string; full, not charging or
 * unknown states send nothing.
 */
package nornevia.messaggeannouncer._batteryListener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

class BatteryStatusReceiver(private val onBatteryStatusChanged: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // The percent is level divided by scale, times 100, as a float; for example, level 45 with
        // scale 100 gives 45.0, which toInt prints as 45.
        val batteryPct = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat() * 100

        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                onBatteryStatusChanged("Battery Connected "+ batteryPct.toInt() + " percent charged")
            }
            BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                onBatteryStatusChanged("Battery Disconnected " + batteryPct.toInt() + " percent charged")
            }
        }
    }
}
