/*
 * Base fragment that inflates its data-binding layout from layoutId and runs initViews,
 * initObservers and onViewReady in that order once the view exists. Across resume and pause it
 * calls onFirstResume once, reports to a Callback2 held in resultHolder (onFailure on resume,
 * onSuccess on pause) and fires onFinished once when the activity is finishing. Views found by id
 * are cached until the view is destroyed, and a status bar style is applied on attach when a
 * subclass supplies one.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core2.Logger
import app.ui.helper.StatusBarHelper
import app.ui.binding.callback.Callback2
import app.ui.binding.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB: ViewDataBinding,VM: BaseViewModel>(
    private val layoutId: Int
) : Fragment() {
    var resultHolder: AtomicReference<Any?> = AtomicReference<Any?>()
    /**
     * Created lazily, so createViewModel runs only when viewModel is first read.
     */
    val viewModel: VM by lazy {
        createViewModel()
    }
    private var dialogFlagFinished = false
    private var firstResumeDone = false

    val viewCache = mutableMapOf<Int, View>()

    lateinit var binding: VB

    abstract fun createViewModel(): VM
    abstract fun initViews()
    open fun initObservers() {}
    open fun onViewReady(){}
    open fun onFinished(){}
    open fun onFirstResume(){}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        onViewReady()
    }

    open fun findCachedView(viewId: Int): View? {
        // Returns the cached view, else looks it up in the current view and caches only non-null
        // hits; yields null before the view exists.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also{
            viewCache[viewId] =it
        }
    }
    override fun onResume() {
        super.onResume()

        if (!firstResumeDone){
            onFirstResume()
            firstResumeDone = true
        }

        resultHolder.get().apply {
            if (this is Callback2)
                onFailure(this@BaseBindingFragment)
        }
    }

    override fun onPause() {
        super.onPause()

        resultHolder.get().apply {
            if (this is Callback2)
                onSuccess(this@BaseBindingFragment)
        }
        this.apply {
            try {
                // requireActivity throws when detached; the exception is only logged, and
                // dialogFlagFinished keeps onFinished to one call.
                if (requireActivity().isFinishing) {
                    if (!dialogFlagFinished) {
                        dialogFlagFinished = true
                        onFinished()
                    }
                }
            }
            catch (e: Exception) {
                Logger.logDebug(e.toString())
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

        // Cached views belong to the destroyed hierarchy, so they are dropped before a new view is
        // created.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyStatusBar(context)
    }

    private fun applyStatusBar(context: Context) {
        val statusBarEnabled = getStatusBarEnabled()
        // A null from getStatusBarEnabled, or a context that is not an Activity, leaves the status
        // bar untouched.
        if (statusBarEnabled != null && context is Activity) {
            StatusBarHelper.setLightStatusBars(
                context.window,
                statusBarEnabled
            )
        }
    }

    open fun getStatusBarEnabled(): Boolean? {
        return null
    }
}
