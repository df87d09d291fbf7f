/*
 * Keeps a shared flag saying whether the latest broadcast reported USB power. register subscribes
 * one receiver, the status extra of each intent picks the branch, and the plug-type extra sets the
 * flag.
 */
package app.battery.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.crypto.text.decryptString
import app.log.AppLogger
import app.log.AppLogger.TagLogger
import com.text.crypto.StringDecoder

object ChargingReceiver {
    /**
     * Volatile, so a write made on the receiver's thread is seen by readers on other threads.
     */
    @Volatile
    var charging: Boolean = false

    @JvmStatic
    val logger: TagLogger = AppLogger.forTag(decryptString(src = byteArrayOf(), key = 215))

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getIntExtra(decryptString(byteArrayOf(), 5), -1)

            // Charging and full both count as powered. Any other status, including the -1 default
            // for a missing extra, clears the flag.
            if (action == BatteryManager.BATTERY_STATUS_CHARGING || action == BatteryManager.BATTERY_STATUS_FULL) {
                val plugged = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 194), -1)

                val isUsbCharge = plugged == BatteryManager.BATTERY_PLUGGED_USB
                val isAcCharge = plugged == BatteryManager.BATTERY_PLUGGED_AC

                logger.verboseTagged(
                    decryptString(byteArrayOf(), 22),
                    StringDecoder.decode(byteArrayOf(), 180) + isUsbCharge + decryptString(byteArrayOf(), 6) + isAcCharge
                )

                // Only USB charging sets the flag.
                charging = isUsbCharge
            } else {
                logger.verboseTagged(
                    decryptString(byteArrayOf(), 176),
                    decryptString(byteArrayOf(), 218)
                )

                charging = false
            }
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter(decryptString(byteArrayOf(), 249))
        // Any registration failure is swallowed, which leaves charging false.
        runCatching { context.registerReceiver(receiver, filter) }
    }
}
