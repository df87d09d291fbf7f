/*
 * Shows the reminder_toggle preference screen with one switch bound to a stored boolean in
 * SettingsStore. The switch starts from isToggleEnabled, and each click saves the new state and
 * reports an event. Both steps are skipped when the XML lacks a switch under that key.
 */
package app.settings.reminder.extra

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.bootstrap.runtime.EventReporter
import app.crypto.text.decryptString
import app.prefs.SettingsStore
import com.reminder.app.R
import com.text.codec.StringDecoder

class ReminderToggleFragment : PreferenceFragmentCompat() {
    companion object {
        @JvmField
        val SHARED_KEY = decryptString(byteArrayOf(), 107)

        @JvmStatic
        fun newInstance(): ReminderToggleFragment {
            return ReminderToggleFragment()
        }

        /**
         * Runs after the switch has flipped, so the value saved is the new state. Each state sends
         * its own decoded message. Returning false leaves the click unconsumed.
         */
        private fun onToggleChanged(compat: SwitchPreferenceCompat, preference: Preference?): Boolean {
            val isChecked = compat.isChecked
            SettingsStore.InstanceLazy.getInstance().setToggleEnabled(isChecked)
            if (isChecked) {
                EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 7))
            } else {
                EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 173))
            }
            return false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is skipped when no activity is attached.
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 108))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.reminder_toggle)
        val compat = findPreference<SwitchPreferenceCompat>(getString(R.string.pref_toggle))
        if (compat != null) {
            compat.isChecked = SettingsStore.InstanceLazy.getInstance().isToggleEnabled()
            compat.setOnPreferenceClickListener { preference -> onToggleChanged(compat, preference) }
        }
    }
}
