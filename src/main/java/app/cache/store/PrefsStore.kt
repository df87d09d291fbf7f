/*
 * Process-wide wrapper around one private SharedPreferences file, opened lazily from the
 * application context on first use. Getters read with defaults; each put and delete obtains a
 * fresh Editor, writes one key and applies it asynchronously, returning the written value or true.
 * Booleans share int storage with getInt, and putObject stores strings as they are and other
 * values as Gson JSON.
 */
package app.cache.store

import android.content.Context
import android.content.SharedPreferences
import app.base.AppHolder
import com.strings.decoder.StringDecoder

object PrefsStore {
    private val preferencesLazy = lazy {
        AppHolder.AppContext.getApplication()
            .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 25), Context.MODE_PRIVATE)
    }
    private val preferences get() = preferencesLazy.value
    private val gson get() = AppHolder.AppContext.getTracker().getGson()
    /**
     * Each read calls edit() again, so callers must keep the Editor they write through until
     * apply.
     */
    private val editor get() = preferences.edit()

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // Captured once so the block's writes and apply() land on the same Editor.
        val editor = this.editor
        editor.block()
        editor.apply()
    }

    // Booleans are stored as ints (1 / 0).
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun getString(key: String): String {
        // A missing key yields an empty string, never null.
        return preferences.getString(key, "") ?: ""
    }


    fun delete(key: String): Boolean {
        return editor.let {
            it.remove(key)
            it.apply()
            true
        }
    }

    fun putBoolean(key: String, value: Boolean) = value.also {
        editor.let {
            it.putInt(key, if (value) 1 else 0)
            it.apply()
        }
    }

    fun putString(key: String, value: String) = value.also {
        editor.let {
            it.putString(key, value)
            it.apply()
        }
    }

    fun putInt(key: String, value: Int) = value.also {
        editor.let {
            it.putInt(key, value)
            it.apply()
        }
    }

    fun putLong(key: String, value: Long) = value.also {
        editor.let {
            it.putLong(key, value)
            it.apply()
        }
    }

    fun putObject(key: String, value: Any) = putString(
        key, if (value is CharSequence) value.toString() else gson.toJson(value)
    )

}
