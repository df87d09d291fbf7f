package app.lifecycle.once

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OnceObserver<T>(
    private val delegate: Observer<T>,
) : Observer<T> {
    private val pending: AtomicBoolean = AtomicBoolean(true)

    override fun onChanged(value: T) {
        // Drop the first emission, forward every later one to the delegate.
        if (!pending.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }
}
