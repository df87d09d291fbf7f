package app.util

/** The log output of the network traffic log (see app.log.ext.printLog). */
object LogTarget
