/*
 * Keeps one process-wide map of configuration values, merged from every ConfigProvider that
 * ServiceLocator returns, and fills it once when the object is first accessed.
 */
package app.config3

import app.core2.Logger
import app.registry.ServiceLocator

import com.lib.strings.StringDecoder

object ConfigRegistry {

    @JvmField
    val configs = HashMap<String, Any>()

    init {
        loadConfigs()
    }

    /**
     * The cast to T is unchecked, so a value of the wrong type is returned anyway and fails later
     * where the caller uses it; an absent key gives null.
     */
    fun <T> get(key: String): T? = configs[key] as? T

    fun loadConfigs() {
        for (provider in ServiceLocator.getServices(ConfigProvider::class.java)) {
            // For a duplicate key, a later provider overwrites the value from an earlier one.
            configs.putAll(provider.getConfig())
        }
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 67) + configs)
    }

}
