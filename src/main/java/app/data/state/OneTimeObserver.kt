package app.data.state

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Ignores the first value delivered and forwards every later one to the wrapped observer.
class OneTimeObserver<T>(private val observer: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(t: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(t)
        }
    }

}
