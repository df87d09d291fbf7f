package app.logging

import android.util.Log

/** The default log sink: writes to Android's log. */
class AndroidLogger : LogSink {
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, tag, text)
    }
}
