/*
 * Wraps one Android SharedPreferences file behind the PrefStore interface, opening it on first use
 * through the application held by AppHolder. Primitive reads and writes go straight to the
 * preferences. Doubles, byte arrays and Parcelable or Serializable objects are first turned into
 * strings and share the same keys. Every write goes through one shared Editor and calls apply, so
 * changes reach disk in the background rather than being committed synchronously.
 */
package app.prefs.store

import android.content.SharedPreferences
import android.os.Parcelable
import app.crypto.text.Decryptor
import app.util3.AppHolder
import app.util3.JsonUtils
import app.util3.SettingStore
import com.lib.text.StringDecoder
import java.io.Serializable

class PrefsStore : PrefStore {
    /**
     * Mode 0 opens the file as private to the app, and its name is decoded at runtime.
     */
    private val preferences: SharedPreferences by lazy {
        AppHolder.instance.getApplication().getSharedPreferences(Decryptor.decryptString(byteArrayOf(), 147), 0)
    }
    /**
     * One editor is reused for every write, and each put, remove or clear calls apply at once, so
     * no edit is left pending between calls.
     */
    private val editor: SharedPreferences.Editor by lazy {
        this.preferences.edit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return this.preferences.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return this.preferences.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return this.preferences.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return this.preferences.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // getString can return null for a stored null, so the default is substituted to keep the
        // return type non-null.
        return this.preferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun <T : Parcelable?> getParcelable(key: String, c: Class<T>): T? {
        // A missing key is read as an empty string and passed to JsonUtils as is, so the result
        // for it depends on JsonUtils.
        return JsonUtils.fromJson(getString(key, ""), c)
    }

    override fun putByteArray(key: String, value: ByteArray) {
        // Stored as ISO-8859-1 text, one char per byte, so that getByteArray reads the same bytes back
        putString(key, String(value, Charsets.ISO_8859_1))
    }

    override fun putFloat(key: String, value: Float) {
        this.editor.putFloat(key, value).apply()
    }

    override fun putParcelable(key: String, parcelable: Parcelable) {
        val json3 = JsonUtils.toJson(parcelable)
        // When JsonUtils gives no JSON, nothing is written and any earlier value under the key
        // stays; the failure is only logged.
        if (json3 != null) {
            putString(key, json3)
        } else {
            SettingStore.log(Decryptor.decryptString(byteArrayOf(), 61), Decryptor.decryptString(byteArrayOf(), 65) + parcelable + StringDecoder.decode(byteArrayOf(), 190))
        }
    }

    override fun putSerializable(key: String, serializable: Serializable) {
        val json3 = JsonUtils.toJson(serializable)
        if (json3 != null) {
            putString(key, json3)
        } else {
            SettingStore.log(Decryptor.decryptString(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 176) + serializable + StringDecoder.decode(byteArrayOf(), 74))
        }
    }

    override fun putDouble(key: String, value: Double) {
        // SharedPreferences has no double type, so the value is kept as decimal text that
        // getDouble parses back, for example 1.5 as "1.5".
        putString(key, value.toString())
    }

    override fun putString(key: String, value: String) {
        this.editor.putString(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        this.editor.putLong(key, value).apply()
    }

    override fun clear() {
        // Removes every key in this preferences file, not only keys written through this class.
        this.editor.clear().apply()
    }

    override fun putInt(key: String, value: Int) {
        this.editor.putInt(key, value).apply()
    }

    override fun getByteArray(key: String): ByteArray? {
        val string = getString(key, "")
        // An empty string counts as absent, so an empty array saved by putByteArray reads back as
        // null.
        return if (string.isNotEmpty()) string.toByteArray(Charsets.ISO_8859_1) else null
    }

    override fun <T : Serializable?> getSerializable(key: String, c: Class<T>): T? {
        return JsonUtils.fromJson(getString(key, ""), c)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        var d: Double
        val string = getString(key, "")
        // A missing key, an empty value or text that does not parse, such as "abc", all return
        // defaultValue.
        if (string.isNotEmpty()) {
            val double = string.toDoubleOrNull()
            if (double != null) {
                d = double
                return d
            }
            d = defaultValue
        } else {
            d = defaultValue
        }

        return d
    }

    override fun putBoolean(key: String, value: Boolean) {
        this.editor.putBoolean(key, value).apply()
    }

    override fun remove(key: String) {
        this.editor.remove(key).apply()
    }

    companion object {
        @JvmField
        val defaultPrefsName: String = Decryptor.decryptString(byteArrayOf(), 170)
        private val tag: String = StringDecoder.decode(byteArrayOf(), 15)
    }
}
