/*
 * Prefixes each message with the class name and a space, then sends it to one shared tagged
 * logger; debug maps to trace and error maps to wtf.
 */
package app.crash.log

import app.log.AppLogger
import com.text.codec.StringDecoder

object LogHelper {

    /**
     * Built once when the object first loads, and every method here writes through it.
     */
    val logger: AppLogger.TagLogger = AppLogger.forTag(StringDecoder.decode(byteArrayOf(), 25))

    /**
     * 记录调试级别日志
     */
    fun logDebug(className: String, line: String) {
        logger.trace("$className $line")
    }

    /**
     * 记录信息级别日志
     */
    fun logInfo(className: String, line: String) {
        logger.info("$className $line")
    }

    /**
     * 记录错误级别日志
     */
    fun logError(className: String, line: String) {
        logger.wtf("$className $line")
    }

    /**
     * 记录详细级别日志
     */
    fun logVerbose(className: String, line: String) {
        logger.verbose("$className $line")
    }
}
