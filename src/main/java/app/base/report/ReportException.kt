package app.base.report

import app.bootstrap.runtime.EventReporter
import app.log.AppLogger

/** Reports a caught or fatal exception under the given tag: to the app log and as an event. */
fun Throwable.reportException(tag: String) {
    AppLogger.logErrorWithThrowable(tag, message ?: javaClass.name, this)
    EventReporter.reportEvent(tag, mapOf(javaClass.name to (message ?: "")))
}
