package app.logging

import android.util.Log
import com.l.y.StringDecoder
import app.crypto.text.decryptString
import app.util3.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class BlockLogger {

    open var tag: String = StringDecoder.decode(byteArrayOf(), 68)

    /** This logger, for callers that reach a logger object through `.instance`. */
    val instance: BlockLogger get() = this

    // Every message is written under this logger's own tag as "tag,message".
    open fun error(tag: String, message: String, t: Throwable? = null) {
        TaggedLogger.getInstance().log(Log.ERROR, this.tag, tag + "," + message, t)
    }
    open fun warn(tag: String, message: String, t: Throwable? = null) {
        TaggedLogger.getInstance().log(Log.WARN, this.tag, tag + "," + message, t)
    }
    open fun info(tag: String, message: String, t: Throwable? = null) {
        TaggedLogger.getInstance().log(Log.INFO, this.tag, tag + "," + message, t)
    }
    open fun debug(tag: String, message: String, t: Throwable? = null) {
        TaggedLogger.getInstance().log(Log.DEBUG, this.tag, tag + "," + message, t)
    }
    /** Info-level line under this logger's tag (the short form some callers use). */
    open fun log(tag: String, message: String) = info(tag, message)

    open fun verbose(tag: String, message: String, t: Throwable? = null) {
        TaggedLogger.getInstance().log(Log.VERBOSE, this.tag, tag + "," + message, t)
    }

    private val topBorder = decryptString(byteArrayOf(), 186)

    private val bottomBorder = StringDecoder.decode(byteArrayOf(), 46)

    private val itemPrefix = decryptString(byteArrayOf(), 251)
    private val lineSeparator = System.getProperty(StringDecoder.decode(byteArrayOf(), 26)) ?: decryptString(byteArrayOf(), 210)

    // Pretty-prints JSON payloads and logs them line by line between borders.
    open fun logBlock(tag: String, message: String) {
        val formattedMessage = try {
            when {
                message.startsWith(StringDecoder.decode(byteArrayOf(), 222)) -> JSONObject(message).toString(4)
                message.startsWith(decryptString(byteArrayOf(), 32)) -> JSONArray(message).toString(4)
                else -> message
            }
        } catch (e: JSONException) {
            message
        }
        val lines = formattedMessage.split(lineSeparator)

        info(tag, topBorder)
        info(tag, itemPrefix + decryptString(byteArrayOf(), 35) + message.length + decryptString(byteArrayOf(), 26) + lines.size)
        lines.forEach { line ->
            info(tag, "$itemPrefix $line")
        }
        info(tag, bottomBorder)
    }

    open fun logObject(tag: String, message: Any?) {
        val jsonData = message?.let { JsonUtils.toJson(it) } ?: ""
        logBlock(tag, jsonData)
    }

    open fun logMap(tag: String, data: Map<*, *>?) {
        info(tag, topBorder)
        info(tag, itemPrefix + StringDecoder.decode(byteArrayOf(), 149) + (data?.size))
        data?.forEach { (key, value) ->
            info(tag, itemPrefix + StringDecoder.decode(byteArrayOf(), 238) + key + StringDecoder.decode(byteArrayOf(), 170) + value)
        }
        info(tag, bottomBorder)
    }

    open fun logList(tag: String, data: List<*>?) {
        info(tag, topBorder)
        info(tag, itemPrefix + StringDecoder.decode(byteArrayOf(), 117) + data?.size)
        data?.forEach { info(tag, itemPrefix + " " + it) }
        info(tag, bottomBorder)
    }

    companion object {
        /** Logs through the given logger; the form some callers use (BlockLogger.info(logger, tag, message)). */
        @JvmStatic
        fun info(logger: BlockLogger, tag: String, message: String) = logger.info(tag, message)

        /** Logs at info level through the given logger (BlockLogger.log(logger, tag, message)). */
        @JvmStatic
        fun log(logger: BlockLogger, tag: String, message: String) = logger.info(tag, message)

        /** Logs a block through the given logger (BlockLogger.logBlock(logger, tag, message)). */
        @JvmStatic
        fun logBlock(logger: BlockLogger, tag: String, message: String) = logger.logBlock(tag, message)

        private val defaultLogger by lazy { BlockLogger() }

        /** Logs at info level through the default logger (BlockLogger.log(tag, message), from Kotlin). */
        fun log(tag: String, message: String) = defaultLogger.info(tag, message)

        /** The same helpers reached as BlockLogger.instance. */
        @JvmStatic
        val instance: Companion get() = this
    }
}
