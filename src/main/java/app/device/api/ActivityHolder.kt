package app.device.api

import app.analytics.tracking.listener.AnalyticsListener
import java.util.concurrent.atomic.AtomicReference

object ActivityHolder {
    private val current = AtomicReference<AnalyticsListener>()

    // Only the first registration wins; later calls return false.
    fun tryRegister(listener: AnalyticsListener): Boolean {
        return current.compareAndSet(null, listener)
    }

    fun getCurrent(): AnalyticsListener = current.get()
}
