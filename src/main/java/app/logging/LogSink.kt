package app.logging

/** Where log lines go: priority as in android.util.Log, tag, message and an optional throwable. */
interface LogSink {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
}
