package app.device.info2

import android.os.Build

/** The device serial, where the app may read it (otherwise Build.UNKNOWN). */
object SerialReader {
    @JvmStatic
    fun getSerial(): String = try {
        Build.getSerial()
    } catch (e: SecurityException) {
        Build.UNKNOWN
    }
}
