/*
 * Closeable adapter whose close() disposes the wrapped LifecycleDisposable.
 */
package app.lifecycle

import app.lifecycle.rx.LifecycleDisposable
import java.io.Closeable

class ActivityHolder(private val disposable: LifecycleDisposable) : Closeable {
    override fun close() {
        disposable.dispose()
    }
}
