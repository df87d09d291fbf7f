/*
 * Fragment base that adds an id-to-view cache and lifecycle-bound results on top of BaseFragment.
 * findCachedView looks a view up once in the current view and stores it. onDestroyView calls
 * clearViewCache after super, so the next view never gets entries from the destroyed hierarchy.
 */
package app.base

import android.view.View
import app.lifecycle.rx.LifecycleDisposable
import app.lifecycle2.LifecycleHost

abstract class BaseFragment2 : BaseFragment(), LifecycleHost {

    val viewCache = mutableMapOf<Int, View>()

    private val presenter by lazy { LifecycleDisposable(this) }

    override fun <T : Any> createResult(): LifecycleDisposable.ComposerResult<T> {
        return presenter.untilDisposed()
    }

    // Runs block on the host activity when it is a T; returns that activity or null
    inline fun <reified T> withActivity(block: T.() -> Unit): T? {
        return (activity as? T)?.apply(block)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        // With no view, nothing is searched or cached.
        val fragmentView = view ?: return null
        val found = fragmentView.findViewById<View>(id)
        if (found != null) viewCache[id] = found
        return found
    }
}
