package app.security.device

import android.os.Debug
import app.ads.launch.IntegrityChecker

/**
 * The device and session checks the launch flow asks before its agreement and permission steps, and the
 * reports the support screens show.
 */
object DeviceSafetyChecker {
    @Volatile
    private var enabled = false

    @JvmStatic
    val instance: DeviceSafetyChecker get() = this

    /** No debugger attached to the app. */
    fun isNotDebugged(): Boolean = !Debug.isDebuggerConnected() && !Debug.waitingForDebugger()

    /** The permission step runs only on a device that passes this check. */
    @JvmStatic
    fun checkSecurity(): Boolean = isNotDebugged()

    /** The agreement step runs unless the checks were switched on for a launched session ([enable]). */
    @JvmStatic
    fun isAllowed(): Boolean = !enabled

    /** The app's session is not valid: the launch flow shows the full agreement. */
    @JvmStatic
    fun isSessionInvalid(): Boolean = IntegrityChecker.isSessionInvalid()

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun buildReport(versionCode: Int, appName: String, cacheKey: String): String =
        "$appName ($versionCode) $cacheKey"

    @JvmStatic
    fun buildStatusReport(versionCode: Int, appName: String, cacheKey: String): String =
        buildReport(versionCode, appName, cacheKey) + " " + (if (isNotDebugged()) 0 else 1) +
            (if (isSessionInvalid()) 1 else 0)
}
