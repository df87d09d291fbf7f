/*
 * Lazily created single instance. After observeChanges(), each key changed in the default shared
 * preferences is posted to a LiveData.
 */
package app.settings

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.base.AppHolder

/** The app's settings as AppStartup watches them: after observeChanges(), each changed key is posted to [changes]. */
class SettingsGateway private constructor() {
    private val changed = MutableLiveData<String>()
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    val changes: LiveData<String> get() = changed

    fun observeChanges() {
        // Repeat calls keep one listener. It stays in a field because SharedPreferences holds
        // listeners weakly, and an unreferenced lambda could be collected.
        if (listener != null) return
        val preferences = PreferenceManager.getDefaultSharedPreferences(AppHolder.getContext())
        // With postValue, keys changed before observers run collapse into the last one.
        listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> changed.postValue(key) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        private val holder by lazy { SettingsGateway() }

        @JvmStatic
        fun getInstance(): SettingsGateway = holder
    }
}
