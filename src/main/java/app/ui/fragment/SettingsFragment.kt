/*
 * Binds a calendar layout to a view model created with NewInstanceFactory. It does no view setup,
 * because initViews is empty.
 */
package app.ui.fragment

import androidx.lifecycle.ViewModelProvider
import app.binding.layouts.CalendarViewBinding
import app.ui.binding.viewmodel.DefaultViewModel as BindingModule
import app.ui.base.BaseBindingFragment
import com.xxz.mfztfd.R

class SettingsFragment : BaseBindingFragment<CalendarViewBinding, BindingModule>( R.layout.utu) {
    override fun initViews() {}
    override fun createViewModel(): BindingModule = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BindingModule::class.java)
}
