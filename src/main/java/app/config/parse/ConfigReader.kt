/*
 * Reads typed settings from a string-to-string map that loadConfig takes from the data of
 * SessionRepository.AdSessionHolder's fetched config, turning raw text into strings, numbers,
 * booleans, comma-separated arrays or JSON string lists. No map is kept here, so each read calls
 * getConfigMap again. Missing keys, empty values and unparseable text fall back to a caller's
 * default, an empty result, or null for the list parsers. Booleans are stored as integers, and any
 * nonzero value means true. The fixed-key readers build their key with a decoder call and pass it
 * to the generic readers.
 */
package app.config.parse

import app.bootstrap.runtime.AppRuntime
import app.common.provider.FallbackNameProvider
import app.crypto.text.decryptString
import app.session.cache.SessionRepository
import app.util3.JsonUtils
import com.google.gson.reflect.TypeToken
import com.text.decode.StringDecoder

/**
 * 配置读取：从配置 Map 中按 key 解析各类型值。
 */
object ConfigReader {
    @JvmStatic
    var configJson: String = AppRuntime.regionCode

    @JvmStatic
    fun initialize() {
    }

    /**
     * Locks on the ConfigReader object, so concurrent callers fetch the map one at a time; the
     * result is null when fetchConfig or its data is null.
     */
    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        return loadConfig()?.getValues()
    }

    fun loadConfig(): ListItem? {
        val holder = SessionRepository.AdSessionHolder.get()
        return holder.fetchConfig()?.data
    }

    /**
     * A null map and a missing key both give "", so callers cannot tell an absent key from an
     * empty value.
     */
    fun getString(key: String): String {
        return getConfigMap()?.let { map ->
            map[key] ?: ""
        } ?: ""
    }

    /**
     * Worked cases: "12" gives 12, while "" or "1.5" give defaultValue, the latter through the
     * caught NumberFormatException.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        val value = getConfigMap()?.get(key) ?: return defaultValue
        if (value.isEmpty()) return defaultValue
        return try {
            value.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * The default is mapped to 1 or 0 for getInt; a stored "2" gives true and "abc" gives the
     * default.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val intValue = if (defaultValue) 1 else 0
        return getInt(key, intValue) != 0
    }

    fun splitCsv(key: String): Array<String> {
        // An empty value returns early, because splitting "" would yield one empty token.
        val source = getString(key).takeIf { it.isNotEmpty() } ?: return emptyArray()
        val parts = source.split(',')
        if (parts.isEmpty()) {
            return emptyArray()
        }
        // Tokens are trimmed but empty ones are kept: " a, ,b" gives ["a", "", "b"].
        return Array(parts.size) { index -> parts[index].trim() }
    }

    fun parseIntArray(key: String): IntArray {
        val tokens = splitCsv(key)
        if (tokens.isEmpty()) {
            return IntArray(0)
        }
        val result = IntArray(tokens.size)
        for (index in tokens.indices) {
            // A token that is not an integer becomes 0, so "3,x,5" gives [3, 0, 5].
            result[index] = tokens[index].toIntOrNull() ?: 0
        }
        return result
    }

    fun readStringListKey253(): List<String>? {
        return parseStringList(decryptString(byteArrayOf(), 253))
    }

    /**
     * 读取整型。
     */
    fun readInt(default: Int = 0): Int {
        return readIntValue(
            StringDecoder.decode(byteArrayOf(), 173),
            default
        )
    }

    fun readStringListKey233(): List<String>? {
        return parseStringList(StringDecoder.decode(byteArrayOf(), 233))
    }

    /**
     * 通用：读取字符串列表（使用 Gson），值为空时返回 null。
     */
    fun parseStringList(key: String): List<String>? {
        val raw = readRawValue(key)
        // An empty raw value gives null instead of an empty list.
        return if (raw.isEmpty()) {
            null
        } else {
            // The anonymous TypeToken subclass keeps the generic List<String> type at runtime for
            // Gson.
            val type = object : TypeToken<List<String>>() {}.type
            JsonUtils.fromJsonType(raw, type)
        }
    }

    /**
     * 通用：读取双精度浮点值。
     */
    fun readDouble(key: String, default: Double = 0.0): Double {
        return readRawValue(key).toDoubleOrNull() ?: default
    }

    fun readLongKey249(default: Long = 0L): Long {
        return readLongValue(StringDecoder.decode(byteArrayOf(), 249), default)
    }

    fun readLongKey183(): Long {
        // Falls back to 15000 when the key is missing or not a long.
        return readLongValue(decryptString(byteArrayOf(), 183), 15000L)
    }

    /**
     * 通用：读取浮点值。
     */
    fun readFloat(key: String, default: Float = 0f): Float {
        return readRawValue(key).toFloatOrNull() ?: default
    }

    fun readLongKey216(default: Long = 0L): Long {
        return readLongValue(StringDecoder.decode(byteArrayOf(), 216), default)
    }

    fun readLongKey235(default: Long = 0L): Long {
        return readLongValue(decryptString(byteArrayOf(), 235), default)
    }

    fun readBooleanKey158(): Boolean {
        return readBoolean(decryptString(byteArrayOf(), 158), true)
    }

    /**
     * 读取布尔，key 由 FallbackNameProvider 提供。
     */
    fun readProviderBoolean(): Boolean {
        return readBoolean(FallbackNameProvider.getConfigKey(), true)
    }

    fun readBooleanKey156(): Boolean {
        return readBoolean(decryptString(byteArrayOf(), 156), false)
    }

    /**
     * 通用：读取布尔值（以整型存储）。
     */
    fun readBoolean(key: String, default: Boolean = false): Boolean {
        // Same mapping as getBoolean, but parsing goes through readIntValue's toIntOrNull.
        return readIntValue(key, if (default) 1 else 0) != 0
    }

    /**
     * 获取原始文本值，缺失时返回空串。
     */
    fun readRawValue(key: String): String {
        // orEmpty turns both a null map and a missing key into "".
        return ConfigReader.getConfigMap()?.get(key).orEmpty()
    }

    /**
     * 通用：读取整型值。
     */
    fun readIntValue(key: String, default: Int = 0): Int {
        return readRawValue(key).toIntOrNull() ?: default
    }

    fun readLongKey213(default: Long = 0L): Long {
        return readLongValue(decryptString(byteArrayOf(), 213), default)
    }

    /**
     * 通用：读取整数列表，无法解析的项记为 0。
     */
    fun parseIntList(key: String): List<Int>? {
        // Items that are not integers become 0: ["1", "a"] gives [1, 0]; null passes through when
        // the value is empty.
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    /**
     * 通用：读取长整型值。
     */
    fun readLongValue(key: String, default: Long = 0L): Long {
        return readRawValue(key).toLongOrNull() ?: default
    }

    fun readFloatKey95(default: Float = 0f): Float {
        return readFloat(decryptString(byteArrayOf(), 95), default)
    }

    fun readIntKey69(): Int {
        // Falls back to 60 when the key is missing or not an int.
        return readIntValue(decryptString(byteArrayOf(), 69), 60)
    }

    fun readLongKey55(default: Long = 0L): Long {
        return readLongValue(StringDecoder.decode(byteArrayOf(), 55), default)
    }

    fun readFloatKey38(default: Float = 1.0f): Float {
        return readFloat(
            StringDecoder.decode(byteArrayOf(), 38),
            default
        )
    }
}
