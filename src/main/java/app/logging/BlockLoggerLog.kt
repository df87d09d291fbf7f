package app.logging

/** The log line of a logger object, in the form `Logger.log(tag, message)` (an info line under its tag). */
fun BlockLogger.log(tag: String, message: String) = info(tag, message)
