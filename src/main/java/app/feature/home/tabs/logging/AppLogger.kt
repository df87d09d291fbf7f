/*
 * Wraps a single tag logger, created once on first access, behind helpers that each join the
 * caller's tag and message with one space before logging.
 */
package app.feature.home.tabs.logging

import app.log.AppLogger as LogUtils
import app.security.strings.cipher.impl.StringCipher

object AppLogger {
    private val logger: LogUtils.TagLogger = LogUtils.getTagLogger(StringCipher.decryptString(byteArrayOf(), 148))

    fun logEvent(tag: String, msg: String) {logger.wtf("$tag $msg")
    }

    fun logWarning(tag: String, msg: String) {logger.trace("$tag $msg")}
    fun logError(tag: String, msg: String) {
        logger.info("$tag $msg")
    }

    /**
     * Returns the shared instance, so direct calls log under the same tag as the helpers.
     */
    fun getLogger(): LogUtils.TagLogger {
        return logger
    }

    fun logInfo(tag: String, msg: String) {
        logger.verbose("$tag $msg")
    }
}
