/*
 * Shows a page that builds no views of its own. On first resume it fetches a cached fragment by a
 * decoded key and places it in the binding's frame layout through the child fragment manager. Its
 * view model comes from a ViewModelProvider scoped to this fragment.
 */
package app.settings.tab

import androidx.lifecycle.ViewModelProvider
import app.core2.FragmentUtils
import app.crypto.text.decryptString
import app.fragment.cache.FragmentCache
import app.ui.base.BaseBindingFragment
import app.ui.binding.layout.IjkLayoutBinding
import app.ui.binding.viewmodel.DefaultViewModel
import com.xxz.mfztfd.R

class SettingsFragment : BaseBindingFragment<IjkLayoutBinding, DefaultViewModel>(R.layout.ijk) {
    override fun initViews() {
    }

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    override fun getStatusBarEnabled(): Boolean {
        return true
    }

    override fun onFirstResume() {
        // Embed the cached child page into this fragment's container
        val fragment = FragmentCache.getFragment(decryptString(byteArrayOf(), 2))
        // When the cache has nothing for the key, the container stays empty and no fallback
        // fragment is made.
        if (fragment != null) {
            FragmentUtils.replaceFragment(childFragmentManager, binding.frameLayout.id, fragment)
        }
    }
}
