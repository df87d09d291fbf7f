/*
 * Implements PrefStore on one MMKV instance opened by ID, with each typed get or put going to the
 * matching MMKV decode or encode call. Serializable values are not stored natively;
 * putSerializable and getSerializable carry them as JSON strings through putString, getString and
 * JsonUtils. MMKV must be initialized before the first get or put, because that call opens the
 * store.
 */
package app.storage.mmkv

import android.os.Parcelable
import app.prefs.store.PrefStore
import app.util3.JsonUtils
import com.lib.strings.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

class MmkvStorage : PrefStore {

    /**
     * Opened lazily, so creating the object does no storage work; the first method call opens the
     * instance and all later calls share it.
     */
    private val store: MMKV by lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 121))
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return store.decodeBool(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return store.decodeFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return store.decodeInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return store.decodeLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // decodeString can return null, so the elvis operator keeps this method's non-null return
        // even when nothing is stored.
        return store.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return store.decodeParcelable(key, clazz)
    }

    override fun putByteArray(key: String, value: ByteArray) {
        store.encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        store.encode(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        store.encode(key, value)
    }

    /**
     * If serialization gives null or an empty string, nothing is written and any earlier value
     * under the key stays.
     */
    override fun putSerializable(key: String, value: Serializable) {
        val json = JsonUtils.toJson(value)
        if (!json.isNullOrEmpty()) {
            putString(key, json)
        }
    }

    override fun putDouble(key: String, value: Double) {
        store.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        store.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        store.encode(key, value)
    }

    override fun clear() {
        store.clearAll()
    }

    override fun putInt(key: String, value: Int) {
        store.encode(key, value)
    }

    override fun getByteArray(key: String): ByteArray? {
        return store.decodeBytes(key)
    }

    /**
     * Reads the JSON that putSerializable wrote; a missing key yields an empty string, and
     * JsonUtils.fromJson decides what that parses to.
     */
    override fun <T : Serializable> getSerializable(key: String, target: Class<T>): T? {
        val str = getString(key, "")
        return JsonUtils.fromJson(str, target)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return store.decodeDouble(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }

    override fun remove(key: String) {
        store.remove(key)
    }
}
