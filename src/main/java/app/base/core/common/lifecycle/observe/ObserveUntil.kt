package app.base.core.common.lifecycle.observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [this] for [owner] until the first value arrives, then stops observing. */
fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, onValue: (T) -> Unit) {
    val live = this
    live.observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            live.removeObserver(this)
            onValue(value)
        }
    })
}
