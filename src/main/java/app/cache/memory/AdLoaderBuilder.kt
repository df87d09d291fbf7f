package app.cache.memory

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle2.LifecycleHost

/** A load time-out bound to a screen: the block runs after the delay unless cancelled first or the screen is destroyed. */
class AdLoaderBuilder(private val host: LifecycleHost) {

    fun withTimeout(timeoutMs: Long, onTimeout: () -> Unit): AdLoader = AdLoader(host.lifecycle, timeoutMs, onTimeout)

    class AdLoader internal constructor(private val lifecycle: Lifecycle, timeoutMs: Long, onTimeout: () -> Unit) : LifecycleEventObserver {
        private val handler = Handler(Looper.getMainLooper())
        private val task = Runnable {
            cancel()
            onTimeout()
        }

        init {
            lifecycle.addObserver(this)
            handler.postDelayed(task, timeoutMs)
        }

        fun cancel() {
            handler.removeCallbacks(task)
            lifecycle.removeObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        }
    }
}
