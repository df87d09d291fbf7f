/*
 * Wraps a private SharedPreferences file behind one lazily created shared instance, opening the
 * file from AppHolder's context on first access. Both reads return 0 when nothing was stored.
 */
package app.prefs

import android.content.Context
import app.base.AppHolder

/** Launch-ad preferences: when the last splash ad was let through, and the interval between them. */
class AppPrefs private constructor() {
    private val prefs: android.content.SharedPreferences by lazy {
        AppHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun saveShowTime(time: Long) {
        // apply writes to disk asynchronously, but getShowTime sees the new value at once from
        // memory.
        prefs.edit().putLong(KEY_SHOW_TIME, time).apply()
    }

    fun getShowTime(): Long = prefs.getLong(KEY_SHOW_TIME, 0L)

    fun getIntervalMillis(): Long = prefs.getLong(KEY_INTERVAL, 0L)

    companion object {
        private const val NAME = "app_ad_prefs"
        private const val KEY_SHOW_TIME = "show_time"
        private const val KEY_INTERVAL = "interval_millis"

        private val holder by lazy { AppPrefs() }

        @JvmStatic
        fun getInstance(): AppPrefs = holder
    }
}
