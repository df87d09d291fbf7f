/*
 * Base fragment that inflates its binding and obtains its view model by reflecting on the two type
 * arguments its subclass supplies, then runs a once-per-view lazy load and drives a loading
 * overlay. onCreateView inflates the binding, onViewCreated fetches the view model and observes
 * its loading state, and onActivityCreated defers binding setup and initViewModel to the next
 * frame. onDestroyView resets the lazy-load flags so that a recreated view loads again.
 */
package app.ui.binding5

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.crypto.text.codec.strings.TextCipher
import app.ui.loading.LoadingDialog
import com.strings.crypt.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import oo0oOoOo.oO0oOOO.oOOo0oOo.o00ooO_2
import oo0oOoOo.oO0oOOO.oOOo0oOo.O00000.oOOo0oOo

/**
 * Subclasses must extend this directly with concrete types, binding first and view model second,
 * because both are read from genericSuperclass.
 */
abstract class BindingFragment<T : ViewDataBinding, M : BaseViewModel> : oOOo0oOo() {
    lateinit var binding: T
    private var dataLoaded = false
    /**
     * Once setUserVisibleHint has run, onResume stops deriving visibleToUser from isHidden.
     */
    private var hintSet = false
    private var isResume = false
    private var loadingDialog: LoadingDialog? = null
    lateinit var viewModel: M
    private var visibleToUser = false

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 初始化ViewModel后回调
     */
    open fun initViewModel() {
    }

    open fun isNeedInitFirstLoad(): Boolean {
        return false
    }

    open fun lazyLoad2UI() {
    }

    override fun O00000(): Boolean {
        return false
    }

    open fun onLoadFailure(msg: String) {
    }

    open fun clearViewCache() {
        this.viewCache.clear()
    }

    open fun freeBinding() {
    }

    open fun isFitsSystemWindow(): Boolean {
        return false
    }

    // 下一帧再绑定生命周期，随后回调 initViewModel
    private fun refreshViewModel() {
        // Runs on the next frame, after onViewCreated has assigned viewModel if that assignment
        // succeeded.
        Choreographer.getInstance().postFrameCallback {
            binding.setLifecycleOwner(this)
            initViewModel()
        }
    }

    private fun observeLoadingState() {
        // Bound to viewLifecycleOwner, so updates stop with the view; a FailLoad with a null
        // message only hides the overlay.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingChange ->
            when (loadingChange) {
                ShowDialog -> reloadLoading()
                DismissDialog -> hideLoading()
                is FailLoad -> {
                    hideLoading()
                    val errMsg = loadingChange.errorMessage
                    if (errMsg != null) {
                        onLoadFailure(errMsg)
                    }
                }
                else -> {}
            }
        }
    }

    private fun lazyDataLoad() {
        // Runs at most once per view: a resumed but hidden fragment does nothing, and a later
        // onHiddenChanged(false) then loads and sets dataLoaded.
        if (!this.dataLoaded && this.visibleToUser && this.isResume) {
            lazyLoad2UI()
            this.dataLoaded = true
        }
    }

    /**
     * 设置初始化 DataBinding
     */
    @Suppress("UNCHECKED_CAST")
    private fun setDataBindingInType(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Reads the binding class from the first type argument and statically invokes the method
        // named by the binding_inflate string, with attachToParent false; caught failures return
        // null.
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val aType = type.actualTypeArguments[0] as Class<*>
            val method = aType.getDeclaredMethod(
                inflater.context.getString(com.xxz.mfztfd.R.string.binding_inflate),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            val invoke = method.invoke(null, inflater, container, false)
            this.binding = invoke as T
            return binding.root
        } catch (e1: NoSuchMethodException) {
            e1.printStackTrace()
        } catch (e2: IllegalAccessException) {
            e2.printStackTrace()
        } catch (e3: InvocationTargetException) {
            e3.printStackTrace()
        }
        return null
    }

    /**
     * Misses are not cached, so an absent id is searched again on each call; returns null while no
     * view exists.
     */
    open fun getCachedView(resId: Int): View? {
        val cachedView = this.viewCache[resId]
        if (cachedView == null) {
            val rootView = view
            if (rootView != null) {
                val respondView = rootView.findViewById<View>(resId)
                if (respondView != null) {
                    this.viewCache[resId] = respondView
                    return respondView
                }
            }
            return null
        }
        return cachedView
    }

    override fun OoooooO() {
        val immersionBar = o00ooO_2.o000Ooo0(this)
        immersionBar.OoooO0O(isFitsSystemWindow())
        immersionBar.oooOOo(true)
        immersionBar.o00oO00O()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return setDataBindingInType(inflater, container)
    }

    /**
     * Resets all four flags so that the next view reruns the lazy load.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding.unbind()
        this.binding.setLifecycleOwner(null)
        this.hintSet = false
        this.isResume = false
        this.visibleToUser = false
        this.dataLoaded = false
        clearViewCache()
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        this.visibleToUser = !isHidden
        lazyDataLoad()
    }

    override fun onResume() {
        super.onResume()
        this.binding.executePendingBindings()
        this.isResume = true
        // Without an earlier setUserVisibleHint call, visibility comes from isHidden.
        if (!this.hintSet) {
            this.visibleToUser = !isHidden
        }
        lazyDataLoad()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置初始化 ViewModel
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            // Failures are only printed, which leaves viewModel unassigned and the loading state
            // unobserved.
            val aType = type.actualTypeArguments[1] as Class<M>
            this.viewModel = ViewModelProvider(this).get(aType)
            observeLoadingState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // For example, setUserVisibleHint(false) followed by onResume keeps the page unloaded
        // until setUserVisibleHint(true).
        this.visibleToUser = isVisibleToUser
        this.hintSet = true
        lazyDataLoad()
    }

    /**
     * Shows the overlay with suppression lifted, then re-suppresses it, so later hide and
     * showMessage calls are ignored until hideLoading clears the flag; dismissLoading alone leaves
     * the overlay visible.
     */
    fun reloadLoading(message: String? = TextCipher.decode(byteArrayOf(), 53)) {
        this.loadingDialog?.setSuppressed(false)
        showLoading(message)
        this.loadingDialog?.setSuppressed(true)
    }

    /**
     * Creates the dialog on first use; requireActivity throws if the fragment is detached.
     */
    fun showLoading(message: String? = StringDecoder.decode(byteArrayOf(), 11)) {
        if (this.loadingDialog == null) {
            this.loadingDialog = LoadingDialog(requireActivity())
        }
        this.loadingDialog!!.showMessage(message)
    }

    fun dismissLoading() {
        this.loadingDialog?.hide()
    }

    fun hideLoading() {
        this.loadingDialog?.setSuppressed(false)
        dismissLoading()
    }
}
