package app.feature.timing

import android.os.Handler
import android.os.Looper
import app.session.cache.AdSessionHolder

/** Clears the launch session's splash data once the session's time is up. */
object CleanupWorker {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val task = Runnable { AdSessionHolder.getInstance().getSplashLiveData().value = null }

    @JvmStatic
    fun schedule(delayMs: Long) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayMs)
    }

    @JvmStatic
    fun clear() {
        handler.removeCallbacks(task)
    }
}
