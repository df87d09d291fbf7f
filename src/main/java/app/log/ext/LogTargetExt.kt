package app.log.ext

import app.log.AppLogger
import app.util.LogTarget

/** Writes one tagged line to the app's log. */
fun LogTarget.printLog(tag: String, message: String) {
    AppLogger.logVerbose(tag, message)
}
