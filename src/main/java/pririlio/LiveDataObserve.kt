/*
 * Observes LiveData until a callback returns true, then detaches; also disposes an Rx Disposable
 * only if it is present and not yet disposed.
 */
package pririlio

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T> LiveData<T>.observeUntil(
    owner: LifecycleOwner,
    function: (T) -> Boolean
) {
    // removeObservers(owner) detaches every observer bound to owner, not just this one.
    observe(owner, Observer { t: T -> if (function(t)) removeObservers(owner) })
}

fun <T> LiveData<T>.observeForeverUntil(
    function: (T) -> Boolean
) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (function(t)) removeObserver(this)
        }
    })
}

fun Disposable?.disposeQuietly() {
    if(this != null && !this.isDisposed) this.dispose()
}
