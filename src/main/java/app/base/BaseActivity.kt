/*
 * Base activity that ties Rx disposal to a LifecycleDisposable bound to this activity, passes
 * saved state to ExposeXApp after the superclass has written it, and memoizes findViewById lookups
 * in viewCache until clearViewCache is called.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.lifecycle.rx.LifecycleDisposable
import app.lifecycle2.LifecycleHost

abstract class BaseActivity : BaseAppActivity(), LifecycleHost {

    /**
     * Every call draws on the same LifecycleDisposable, which is created lazily on first use.
     */
    override fun <T : Any> createResult(): LifecycleDisposable.ComposerResult<T> = lazyInjector.untilDisposed()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }

    private val lazyInjector by lazy { LifecycleDisposable(this) }

    /**
     * Only views that were found are cached, so an absent id returns null and is searched again on
     * the next call.
     */
    override fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
