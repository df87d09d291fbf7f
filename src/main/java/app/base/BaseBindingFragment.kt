/*
 * Fragment base that builds its view from a data binding instead of a layout id. createView stores
 * the binding and returns its root. The fragment becomes the binding's lifecycle owner one frame
 * after onActivityCreated. Pending bindings are flushed on each resume. onDestroyView unbinds and
 * detaches the owner. Cached view lookups search the fragment's current view.
 */
package app.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment2() {

    /**
     * Always zero, because subclasses supply their view through inflateBinding instead of a layout
     * resource.
     */
    override val layoutId: Int
        get() = 0

    /**
     * Stays false until createView has assigned binding, and reading the lateinit binding before
     * then throws.
     */
    fun hasBinding() = this::binding.isInitialized

    lateinit var binding: T

    abstract fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Called on the next frame after the binding got this fragment as lifecycle owner.
     */
    open fun onBindingReady() {}

    private fun scheduleBinding() {
        // The callback runs on a later frame, so the lifecycle owner is set and onBindingReady is
        // called only after onActivityCreated has returned.
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The owner is cleared after unbinding, so the binding no longer holds this fragment once
        // its view is gone.
        binding.unbind()
        binding.lifecycleOwner = null
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // Returns null without caching when the fragment currently has no view or the id is
            // not found in it.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun initViews() {}

}
