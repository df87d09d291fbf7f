/*
 * Base dialog fragment that builds its root view once and reuses it every time the view is
 * recreated, caches views found by id, and ignores show requests while it is already added.
 * onCreateView calls the subclass's createView only while no root is kept. onDestroyView clears
 * just the id cache, which findCachedView then refills from the live view. Lifecycle-bound results
 * come from a lazily created LifecycleDisposable for this fragment.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.lifecycle.rx.LifecycleDisposable
import app.lifecycle2.LifecycleHost
import app.view.util.ViewUtils
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment(), LifecycleHost, PageNameProvider {

    /**
     * Kept across onDestroyView, so a recreated view hierarchy is the same object tree;
     * setRootView(null) makes the next onCreateView call createView again.
     */
    private var rootView: View? = null
    private var isShown = false
    val viewCache = mutableMapOf<Int, View>()
    private val presenter by lazy { LifecycleDisposable(this) }

    override fun <T : Any> createResult(): LifecycleDisposable.ComposerResult<T> {
        return presenter.untilDisposed()
    }

    override fun getPageName() = ""
    fun getScope(): CoroutineScope = lifecycleScope
    fun getRootView() = rootView
    fun setRootView(view: View?) {
        rootView = view
    }
    fun isShown(): Boolean = isShown
    fun setShown(value: Boolean) {
        isShown = value
    }

    // Runs action on the host activity when it is a T
    inline fun <reified T> withActivity(action: T.() -> Unit) {
        (activity as? T)?.apply(action)
    }

    fun getActivityScope(): CoroutineScope? {
        // Null when no activity is attached or the host is not a BaseAppActivity.
        return (activity as? BaseAppActivity)?.getScope()
    }

    // Reuses the first created view, detaching it from its old parent
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view can have only one parent, so the kept root is detached before the container adds
        // it again.
        rootView?.let {
            with(ViewUtils) { it.removeFromParent() }
            return it
        }
        rootView = createView(inflater, container, savedInstanceState)
        return rootView
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    open fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        // Before onCreateView returns or after the view is destroyed there is no view to search,
        // and nothing is cached.
        val fragmentView = view ?: return null
        val found = fragmentView.findViewById<View>(id)
        if (found != null) viewCache[id] = found
        return found
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // When already added, no transaction is committed and 0 is returned in place of a
        // back-stack id.
        return if (!isAdded) super.show(transaction, tag) else 0
    }
}
