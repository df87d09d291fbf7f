/*
 * Builds a reminder settings screen from the reminder_settings XML and keeps its preferences in
 * step with the shared SettingsStore singleton. Two switches store a timestamp rather than a
 * boolean: each shows as on when its stored time is within 24 hours of now, and clicking it
 * records the current time or 0 and reports an event. Two checkbox preferences send their clicks
 * to the fragment itself, which picks a navigation target by preference key. onCreatePreferences
 * must run before any click arrives, because it sets the initial switch states and attaches every
 * listener.
 */
package app.settings.reminder

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.ads.launch.navigateWithExtra
import app.bootstrap.runtime.EventReporter
import app.crypto.text.decryptString
import app.prefs.SettingsStore
import com.reminder.app.R
import com.text.codec.StringDecoder
import java.util.concurrent.TimeUnit

class ReminderSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
    companion object {
        @JvmField
        val SHARED_KEY = StringDecoder.decode(byteArrayOf(), 244)

        @JvmStatic
        fun getInstance(): ReminderSettingsFragment {
            return ReminderSettingsFragment()
        }

        /**
         * The switch has already flipped when the listener runs, so isChecked is the new state. On
         * stores the current time; off stores 0, which the 24-hour test in onCreatePreferences
         * reads as off. A null switch counts as off. Returning false leaves the click unconsumed.
         */
        private fun onTimeToggled(compat: SwitchPreferenceCompat?, preference: Preference?): Boolean {
            if (compat?.isChecked == true) {
                SettingsStore.InstanceLazy.getInstance().setTimeToggledAt(System.currentTimeMillis())
                EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 164))
            } else {
                SettingsStore.InstanceLazy.getInstance().setTimeToggledAt(0L)
                EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 134))
            }
            return false
        }

        /**
         * Uses the same timestamp scheme as onTimeToggled for the switch found under the second
         * key, but writes the alarm timestamp instead. The on and off branches each report their
         * own decoded message.
         */
        private fun onAlarmToggled(compat: SwitchPreferenceCompat?, preference: Preference?): Boolean {
            if (compat?.isChecked == true) {
                SettingsStore.InstanceLazy.getInstance().setAlarmToggledAt(System.currentTimeMillis())
                EventReporter.instance.onMessage(decryptString(byteArrayOf(), 173))
            } else {
                SettingsStore.InstanceLazy.getInstance().setAlarmToggledAt(0L)
                EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 236))
            }
            return false
        }
    }

    /**
     * Sets the title and reports an event each time the host activity is created. If no activity
     * is attached, the title is skipped but the event is still reported.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(decryptString(byteArrayOf(), 126))
        EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 169))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.reminder_settings)
        // A switch shows as on while its stored activation time is at most 24 hours away
        val compat = findPreference<SwitchPreferenceCompat>(getTimeKey())
        // For example, a stored 0 gives a difference of about the current epoch time, far above
        // 86,400,000 ms, so the switch is off. A time stored 3 hours ago gives 10,800,000 ms, so
        // it is on. Math.abs also counts a stored time up to 24 hours in the future as on.
        compat?.isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.InstanceLazy.getInstance().getTimeToggledAt()) <= TimeUnit.HOURS.toMillis(24L)
        compat?.setOnPreferenceClickListener { preference -> onTimeToggled(compat, preference) }
        // Both checkboxes share this fragment as their listener, and onPreferenceClick tells them
        // apart by key.
        findPreference<CheckBoxPreference>(getAlarmKey())?.onPreferenceClickListener = this
        val compat2 = findPreference<SwitchPreferenceCompat>(getSecondKey())
        compat2?.isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.InstanceLazy.getInstance().getAlarmToggledAt()) <= TimeUnit.HOURS.toMillis(24L)
        compat2?.setOnPreferenceClickListener { preference -> onAlarmToggled(compat2, preference) }
        findPreference<CheckBoxPreference>(getThirdKey())?.onPreferenceClickListener = this
    }

    override fun onPreferenceClick(preference: Preference?): Boolean {
        // A null preference gives a null key, which matches neither key, so the click does
        // nothing.
        val prefKey = if (preference != null) preference.key else null
        if (prefKey == getAlarmKey()) {
            // Navigation needs a context, so a click that arrives while the fragment is detached
            // is ignored.
            context?.let { navigateWithExtra(it, StringDecoder.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 228)) }
        } else if (prefKey == getThirdKey()) {
            context?.let { navigateWithExtra(it, decryptString(byteArrayOf(), 212), decryptString(byteArrayOf(), 150)) }
        }
        return false
    }

    // the preference keys are the ones xml/reminder_settings declares (the in-code keys were hidden text)
    private fun getTimeKey(): String = getString(R.string.pref_time)

    private fun getAlarmKey(): String = getString(R.string.pref_alarm)

    private fun getSecondKey(): String = getString(R.string.pref_daily)

    private fun getThirdKey(): String = getString(R.string.pref_sound)
}
