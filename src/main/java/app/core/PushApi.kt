/*
 * Declares the common push contract of runtime state, init, an initialized check and stop, plus a
 * shared tag, label and facade instance.
 */
package app.core

import android.content.Context
import app.crypto.text.decryptString
import com.strings.decoder.StringDecoder

interface PushApi {
    /**
     * 推送的运行时状态
     */
    val state: Any

    fun init(context: Context)

    fun isInitialized(): Boolean

    fun stop(context: Context)

    companion object {
        val tag: String = decryptString(byteArrayOf(), 126)

        val label: String = StringDecoder.decode(byteArrayOf(), 207)

        // Built by PluginHolder.createFacade on first read; every later read returns that same
        // object.
        @JvmStatic
        val instance: PushFacade by lazy { PluginHolder.createFacade() }
    }
}
