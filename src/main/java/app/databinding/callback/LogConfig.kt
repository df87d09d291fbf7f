/*
 * Holds one process-wide, lazily created map of string parameters and an optional ParamsProvider
 * reference. putParam, addParams and replaceParams change the map in place and return the same
 * instance, so calls can be chained.
 */
package app.databinding.callback

import androidx.collection.ArrayMap
import app.crypto.text.decryptString

class LogConfig private constructor() {
    companion object {
        private val instanceLazy = lazy { LogConfig() }
        val instance: LogConfig
            @JvmStatic get() = instanceLazy.value
        @JvmField
        val TAG = decryptString(byteArrayOf(), 147)
    }

    private val params: MutableMap<String, String> = ArrayMap()
    private var sinkRef: ParamsProvider? = null
    fun putParam(key: String, value: String): LogConfig {
        params[key] = value
        return this
    }

    fun replaceParams(map: Map<String, String>): LogConfig {
        params.clear()
        params.putAll(map)
        return this
    }

    fun setSink(sink: ParamsProvider) {
        sinkRef = sink
    }

    fun getSink(): ParamsProvider? = sinkRef

    fun addParams(map: Map<String, String>): LogConfig {
        params.putAll(map)
        return this
    }

    /**
     * Returns the live map, not a copy, so later puts or clears are visible to any caller still
     * holding it.
     */
    fun getParams(): Map<String, String> = params
}
