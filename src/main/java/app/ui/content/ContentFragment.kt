/*
 * Shows a named page as a child fragment: the inflated view starts with its status view visible,
 * and the page named by the subclass is requested from an activity-scoped FragmentLoaderViewModel.
 * When the callback delivers a Resource, a present fragment replaces the status view inside the
 * fragment container. A missing fragment leaves the status view up, with progress hidden and the
 * error message shown. Subclasses supply pageName and may override isRootVisible to show
 * optionalView.
 */
package app.ui.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import app.log.AppLogger
import app.crash.log.FragmentNavigator
import app.crypto.text.TextCipher
import app.data.state.Resource
import app.ui.item.PageBinding
import com.lib.strings.StringDecoder

abstract class ContentFragment : BaseBindingFragment<PageBinding>() {

    /**
     * Obtained from the activity's ViewModelProvider, so every ContentFragment in the same
     * activity shares one loader instance.
     */
    private val viewModel: FragmentLoaderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FragmentLoaderViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PageBinding {
        return PageBinding.inflate(inflater, container, false).apply {
            // Decided once at inflation, so isRootVisible is read only when the binding is
            // created.
            if (isRootVisible()) {
                optionalView.visibility = View.VISIBLE
            } else {
                optionalView.visibility = View.GONE
            }
        }
    }

    abstract fun pageName(): String

    open fun isRootVisible(): Boolean = false

    override fun initViews() {
        super.initViews()
        loadContent()
    }

    private fun loadContent() {
        AppLogger.logVerbose(
            TextCipher.decryptString(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 10) + pageName()
        )
        // The status view is shown before the request, so it stays up until a result arrives.
        showStatusView()

        viewModel.load(requireActivity(), pageName()) {
            // a page left before its load ends has no host to add the result to
            if (host != null) showResult(it)
        }
    }

    private fun showResult(result: Resource<Fragment>) {
        val fragment = result.data
        if (fragment != null) {
            hideStatusView()
            // Added through the child fragment manager into fragmentContainer, so the page's
            // fragment lives inside this fragment.
            FragmentNavigator.addFragment(childFragmentManager, fragment, binding.fragmentContainer.id)
        } else {
            // No page could be created: keep the status view and show the error message
            showStatusView()
            binding.run {
                progressView.visibility = View.GONE
                // A null message shows empty text rather than the word null.
                messageText.text = result.message ?: ""
            }
        }
    }

    private fun showStatusView() {
        binding.statusView.visibility = View.VISIBLE
    }

    private fun hideStatusView() {
        binding.statusView.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG = TextCipher.decryptString(byteArrayOf(), 56)
    }
}
