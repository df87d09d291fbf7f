/*
 * Stores one Long in the launch_store preferences file through a lazily created single instance;
 * getStoredLong gives 0 when nothing was written.
 */
package app.activity.lifecycle

import android.content.Context
import app.base.AdView

/** Keeps the time of the application's first start (AppBinder writes it once). */
class LongPreferenceStore private constructor() {
    /**
     * This is a getter, so the preferences are looked up again from AdView.application on each
     * access.
     */
    private val prefs get() = AdView.application.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getStoredLong(): Long = prefs.getLong(KEY, 0L)

    fun setStoredLong(value: Long) {
        prefs.edit().putLong(KEY, value).apply()
    }

    companion object {
        private const val FILE = "launch_store"
        private const val KEY = "first_launch_time"
        private val store by lazy { LongPreferenceStore() }

        @JvmStatic
        fun getInstance(): LongPreferenceStore = store
    }
}
