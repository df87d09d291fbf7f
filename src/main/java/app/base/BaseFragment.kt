/*
 * Fragment base that inflates its root view once, from layoutId or createView, and returns that
 * same view on later onCreateView calls. The viewInflated flag marks a new view: it gates
 * onRestoreState and initViews and is passed to onVisibilityChanged. The fragment also memoizes
 * findViewById until onDestroyView and notifies a Listener held in resultHolder on pause and
 * resume.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import app.cache.memory.ActivityHolder
import com.guard.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment : Fragment(), PageNameProvider {

    override fun getPageName(): String = ""

    var rootView: View? = null
    /**
     * True only when the latest onCreateView created a new view, and false after rootView was
     * reused.
     */
    var viewInflated = false

    /**
     * The [CoroutineScope] tied to this [BaseFragment].
     * This can be used to launch long-running jobs.
     */
    val lifecycleScope: CoroutineScope
        get() = this.ownerLifecycleScope

    /**
     * The [CoroutineScope] tied to this [BaseFragment]'s View.
     * This is a shortcut to [androidx.fragment.app.Fragment#viewLifecycleOwner#lifecycleScope].
     *
     * Falls back to [lifecycleScope] while no View exists.
     */
    val viewScope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.ownerLifecycleScope else lifecycleScope
    /**
     * Keyed by view id, it holds only views that were found and is emptied in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Any value may be stored, but only a Listener is notified; the safe cast skips any other
     * value.
     */
    var resultHolder: AtomicReference<Any?> = AtomicReference()
    abstract val layoutId: Int

    /**
     * Called from [onActivityCreated] with the saved state.
     * @param arguments Can be `null` if no state was saved.
     */
    open fun onReadArguments(arguments: Bundle?) {}

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /**
     * Called from [onActivityCreated] when the view was newly inflated.
     */
    open fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onReadArguments(savedInstanceState)
        // Restoring runs only for a freshly created view, not for a reused rootView.
        if (viewInflated) {
            onRestoreState(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one entry, under the key StringDecoder produces, before the superclass reads the
        // bundle, and a null bundle is left untouched.
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 25))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView != null) {
            viewInflated = false
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
            return rootView
        }
        val layout = layoutId
        // A positive layoutId wins, while zero or a negative value falls back to createView, which
        // returns null by default.
        rootView = if (layout > 0) inflater.inflate(layout, container, false) else createView(inflater, container)
        viewInflated = true
        return rootView
    }

    open fun onVisibilityChanged(opened: Boolean) {}

    override fun onPause() {
        super.onPause()
        (resultHolder.get() as? Listener)?.onSuccess(this)
    }

    override fun onResume() {
        super.onResume()
        (resultHolder.get() as? Listener)?.onError(this)
        readyCallback.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives true for a new view and false for a reused one.
        onVisibilityChanged(viewInflated)
        if (viewInflated) {
            initViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    abstract fun initViews()

    open fun onReady() {}

    val readyCallback = ReadyCallback()

    /**
     * Forwards to [onReady] when run.
     */
    inner class ReadyCallback : ActivityHolder() {
        override fun perform() {
            onReady()
        }
    }

}
