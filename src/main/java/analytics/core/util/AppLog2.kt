/*
 * Each call reads Config.instance.enabled afresh, so turning the flag on or off takes effect on
 * the next call; when enabled, the tag, message and optional throwable go unchanged to one
 * AppLogger method.
 */
package analytics.core.util

import analytics.core.Config
import app.log.AppLogger

/**
 * Forwards log calls to AppLogger only while Config reports it is enabled.
 */
object AppLog2 {
    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        if (!Config.instance.enabled)
            return
        // Verbose calls are forwarded at AppLogger's warn level.
        AppLogger.logWarnWithThrowable(tag, message, throwable)
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (!Config.instance.enabled)
            return
        // Debug calls are forwarded at the info level.
        AppLogger.logInfoWithThrowable(tag, message, throwable)
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (!Config.instance.enabled)
            return
        // Info calls are forwarded at the fatal level.
        AppLogger.logFatalWithThrowable(tag, message, throwable)
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (!Config.instance.enabled)
            return
        // Warning calls are forwarded at the debug level.
        AppLogger.logDebugWithThrowable(tag, message, throwable)
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (!Config.instance.enabled)
            return
        AppLogger.logErrorWithThrowable(tag, message, throwable)
    }
}
