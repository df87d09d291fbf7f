/*
 * Shows the reminder_detail preference screen, whose single switch mirrors a boolean in the shared
 * SettingsStore. onCreatePreferences sets the switch from the stored value and attaches a listener
 * that writes each change back and reports an on or off event. If the XML has no switch under that
 * key, nothing is bound.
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

class ReminderDetailFragment : PreferenceFragmentCompat() {
    companion object {
        @JvmField
        val SHARED_KEY = decryptString(byteArrayOf(), 248)

        @JvmStatic
        fun newInstance(): ReminderDetailFragment {
            return ReminderDetailFragment()
        }

        /**
         * Stores the switch's state after the click, which is already toggled, then reports a
         * decoded message chosen by that state. Returning false leaves the click unconsumed.
         */
        private fun onToggleChanged(compat: SwitchPreferenceCompat, preference: Preference?): Boolean {
            val isChecked = compat.isChecked
            SettingsStore.InstanceLazy.getInstance().setDetailEnabled(isChecked)
            if (isChecked) {
                EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 199))
            } else {
                EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 143))
            }
            return false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is skipped when no activity is attached.
        activity?.setTitle(decryptString(byteArrayOf(), 113))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.reminder_detail)
        val compat = findPreference<SwitchPreferenceCompat>(getString(R.string.pref_detail))
        if (compat != null) {
            compat.isChecked = SettingsStore.InstanceLazy.getInstance().isDetailEnabled()
            compat.setOnPreferenceClickListener { preference -> onToggleChanged(compat, preference) }
        }
    }
}
