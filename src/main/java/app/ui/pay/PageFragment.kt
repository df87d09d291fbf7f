/*
 * Page bound to R.layout.emt with a DefaultViewModel; tapping its text view logs a message from
 * TextDecryptor.decrypt and opens another page through NavigationUtils.openPage.
 */
package app.ui.pay

import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.navigation.NavigationUtils.openPage
import app.ui.view.setOnClick
import app.ui.base.BaseBindingFragment
import app.ui.binding.viewmodel.DefaultViewModel
import app.core2.Logger
import app.crypto.text.cipher.runtime.TextDecryptor
import app.ui.feature.main.databinding.PageBinding
import com.xxz.mfztfd.R

class PageFragment : BaseBindingFragment<PageBinding, DefaultViewModel>(R.layout.emt) {

    override fun createViewModel(): DefaultViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes but not the fragment's removal.
        return ViewModelProvider(this)[DefaultViewModel::class.java]
    }

    override fun initViews() {

        binding.textView.setOnClick {
            Logger.logError(TextDecryptor.decrypt(byteArrayOf(), 130))

            // The context comes from the clicked view rather than from the fragment.
            val context=it.context
            openPage(context, TextDecryptor.decrypt(byteArrayOf(), 174))
        }
    }

    /**
     * Left empty: this page observes nothing from the view model.
     */
    override fun initObservers() {

    }
}
