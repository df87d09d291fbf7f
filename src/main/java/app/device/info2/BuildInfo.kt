package app.device.info2

import android.os.Build

/** The system build AppStartup reports (its incremental version). */
object BuildInfo {
    @JvmStatic
    fun getBuildVersion(): String = Build.VERSION.INCREMENTAL ?: ""
}
