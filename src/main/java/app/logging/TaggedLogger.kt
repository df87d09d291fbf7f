/*
 * Sends log calls through one shared TaggedLogger, which adds a prefix to each tag and passes the
 * call to an AndroidLogger sink created lazily. The prefix starts as a decoded default and is
 * replaced by initTagPrefix, so lines logged before that call carry the default prefix.
 */
package app.logging

import app.base.info.LazyValue
import app.crypto.text.decryptString
import app.util3.ProcessUtils
import com.lib.strings.StringDecoder

internal class TaggedLogger : LazyValue<LogSink>(), LogSink {

    var tagPrefix: String = StringDecoder.decrypt(byteArrayOf(), 154)
        private set

    var isLoggingEnabled: Boolean = false

    override fun createValue(): LogSink = AndroidLogger()

    // Appends the current process suffix to the base tag when there is one
    fun initTagPrefix(baseTag: String) {
        // When the suffix is null or empty, the prefix is baseTag unchanged; otherwise a decoded
        // separator joins baseTag and the suffix.
        val suffix = ProcessUtils.getProcessSuffix(ProcessUtils.getProcessName())
        tagPrefix = if (suffix.isNullOrEmpty()) baseTag else baseTag + StringDecoder.decrypt(byteArrayOf(), 121) + suffix
    }

    /**
     * Each call returns a new BlockLogger with its tag set, and nothing is cached.
     */
    fun forTag(tag: String): BlockLogger = BlockLogger().apply { this.tag = tag }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        getOrCreate().log(priority, withPrefix(tag), message, throwable)
    }

    private fun withPrefix(tag: String): String = tagPrefix + decryptString(byteArrayOf(), 180) + tag

    companion object {
        private val instanceLazy: Lazy<TaggedLogger> = lazy { TaggedLogger() }

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decrypt(byteArrayOf(), 40)

        @JvmStatic
        fun getInstance(): TaggedLogger {
            return instanceLazy.value
        }

        /** The same instance, in the form some callers use (TaggedLogger.instance()). */
        @JvmStatic
        fun instance(): TaggedLogger = getInstance()
    }
}
