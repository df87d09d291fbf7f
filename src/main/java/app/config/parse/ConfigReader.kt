package app.config.parse

import app.bootstrap.runtime.AppRuntime
import app.session.cache.SessionRepository

object ConfigReader {
    @JvmStatic
    var configJson: String = AppRuntime.regionCode

    @JvmStatic
    fun initialize() {
    }

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        return loadConfig()?.getValues()
    }

    fun loadConfig(): ListItem? {
        val holder = SessionRepository.AdSessionHolder.get()
        return holder.fetchConfig()?.data
    }

    fun getString(key: String): String {
        return getConfigMap()?.let { map ->
            map[key] ?: ""
        } ?: ""
    }

    fun getInt(key: String, defaultValue: Int): Int {
        val value = getConfigMap()?.get(key) ?: return defaultValue
        if (value.isEmpty()) return defaultValue
        return try {
            value.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val intValue = if (defaultValue) 1 else 0
        return getInt(key, intValue) != 0
    }

    fun splitCsv(key: String): Array<String> {
        val source = getString(key).takeIf { it.isNotEmpty() } ?: return emptyArray()
        val parts = source.split(',')
        if (parts.isEmpty()) {
            return emptyArray()
        }
        return Array(parts.size) { index -> parts[index].trim() }
    }

    fun parseIntArray(key: String): IntArray {
        val tokens = splitCsv(key)
        if (tokens.isEmpty()) {
            return IntArray(0)
        }
        val result = IntArray(tokens.size)
        for (index in tokens.indices) {
            result[index] = tokens[index].toIntOrNull() ?: 0
        }
        return result
    }
}
