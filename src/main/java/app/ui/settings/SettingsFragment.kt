package app.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.bootstrap.runtime.EventReporter
import app.crypto.text.decryptString
import app.prefs.SettingsStore
import app.settings.reminder.ReminderSettingsFragment
import com.l.y.StringDecoder
import com.xxz.mfztfd.R

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(decryptString(byteArrayOf(),50))
        EventReporter.instance.onMessage(StringDecoder.decode(byteArrayOf(), 229))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.k_r)
        val showSwitch: SwitchPreferenceCompat? = findPreference(isViewInflated())
        showSwitch?.isChecked = SettingsStore.instance.booleanValueD
        showSwitch?.setOnPreferenceClickListener {
            onSecondSwitchToggled(showSwitch, it)
        }

        val showSwitch2: SwitchPreferenceCompat? = findPreference(getSecondPrefKey())
        showSwitch2?.isChecked = SettingsStore.instance.booleanValueA
        showSwitch2?.setOnPreferenceClickListener {
            onFirstSwitchToggled(showSwitch2, it)
        }
    }

    private fun onFirstSwitchToggled(switchCompat: SwitchPreferenceCompat?, preference: Preference?): Boolean {
        val shouldShow = switchCompat?.isChecked ?: false // 获取 SwitchPreference 的状态
        SettingsStore.instance.booleanValueA = shouldShow
        return false // 返回 true 表示处理了点击事件，不需要进一步处理默认行为
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }

    private fun onSecondSwitchToggled(switchCompat: SwitchPreferenceCompat?, preference: Preference?): Boolean {
        val shouldShow = switchCompat?.isChecked ?: false // 获取 SwitchPreference 的状态
        SettingsStore.instance.booleanValueD = shouldShow
        return false // 返回 true 表示处理了点击事件，不需要进一步处理默认行为
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 59)

        @JvmStatic
        fun newInstance(): ReminderSettingsFragment {
            return ReminderSettingsFragment()
        }

    }

    // the preference keys are the ones xml/k_r declares (the project's resources; the in-code keys were hidden text)
    private fun getSecondPrefKey(): String {
        return getString(R.string.pref_notify)
    }

    private fun isViewInflated(): String {
        return getString(R.string.pref_show)
    }
}
