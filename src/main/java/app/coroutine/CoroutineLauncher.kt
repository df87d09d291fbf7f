/*
 * Launches suspend blocks in the global scope on the main dispatcher, catching every Throwable the
 * block throws, printing its stack trace and, in one variant, passing it to a callback.
 */
package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun <T> launchWithErrorHandler(
        block: suspend () -> T,
        onError: (error: Throwable) -> Unit
    ): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (error: Throwable) {
                error.printStackTrace()
                onError(error)
            }
        }
    }
    /**
     * The block's result is discarded; the returned Job is the only handle for cancelling or
     * joining the work.
     */
    fun <T> launch(block: suspend () -> T): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }
}
