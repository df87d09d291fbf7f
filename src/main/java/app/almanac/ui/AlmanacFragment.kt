/*
 * Fragment for the nk1 layout that gets an AsyncAction from ServiceLocator when its views are set
 * up and has it check this fragment. If the service is missing or the check reports false, it
 * opens an ARouter route and finishes the host activity. Views looked up by id are cached in a map
 * that is emptied in onDestroyView, so views from a destroyed view tree are not handed out again.
 */
package app.almanac.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.nk1.binding.Nk1BindingBase
import app.registry.ServiceLocator
import app.core.bridge.callback.AsyncAction
import app.core.bridge.callback.AsyncMarker
import app.ui.base.BaseBindingFragment
import app.ui.binding.viewmodel.DefaultViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.l.y.StringDecoder
import com.xxz.mfztfd.R

class AlmanacFragment : BaseBindingFragment<Nk1BindingBase, DefaultViewModel>(R.layout.nk1), AsyncMarker {

    @JvmField
    val almanacLazy: Lazy<AsyncAction?> = lazy {
        ServiceLocator.getService(AsyncAction::class.java)
    }
    fun getAlmanacInfo(): AsyncAction? = almanacLazy.value

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    override fun initViews() {
        // Leave the screen when the service is missing or its check fails
        val checker = getAlmanacInfo()
        if (checker == null) {
            navigateToLogin()
            return
        }
        // The result arrives through the callback. True leaves the screen as it is, and false
        // leaves it.
        checker.checkAndRun(this) { isValid ->
            if (!isValid) navigateToLogin()
        }
    }

    fun navigateToLogin() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 120)).navigation()
        // requireActivity throws if the fragment is no longer attached when this runs.
        requireActivity().finish()
    }

    @JvmField
    var viewCache10: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache10.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun findCachedView(viewId: Int): View? {
        return viewCache10.getOrPut(viewId) {
            // The non-local return leaves findCachedView without storing anything. A missing view
            // or an id not yet in the layout is looked up again on the next call.
            view?.findViewById(viewId) ?: return null
        }
    }
}
