/*
 * Exposes a single shared EventSender that does not build its real sender up front. Each call
 * fetches the delegate through LazyValue's getOrCreate, which draws on createValue for a
 * DefaultLogger, and forwards its arguments unchanged.
 */
package app.databinding.callback

import app.base.info.LazyValue
import com.text.decode.StringDecoder

class LoggerProxy : LazyValue<EventSender>(), EventSender {
    companion object {
        private val instanceLazy = lazy { LoggerProxy() }
        val instance: LoggerProxy
            @JvmStatic get() = instanceLazy.value
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 16)
    }

    /**
     * Whether this runs once or on every call depends on how getOrCreate in LazyValue stores the
     * value.
     */
    override fun createValue(): EventSender = DefaultLogger()
    override fun send(message: String) {
        getOrCreate().send(message)
    }

    override fun sendCount(count: Int) {
        getOrCreate().sendCount(count)
    }

    override fun sendId(id: Int) {
        getOrCreate().sendId(id)
    }

    override fun sendWithParams(name: String, params: Map<String, String>) {
        getOrCreate().sendWithParams(name, params)
    }

    override fun sendCode(code: Int) {
        getOrCreate().sendCode(code)
    }
}
