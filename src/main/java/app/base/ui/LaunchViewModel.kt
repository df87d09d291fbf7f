/*
 * Base ViewModel offering two launchers that run a suspend block in viewModelScope and catch any
 * Throwable it throws, printing the stack trace; launchSafely also passes it to onError.
 */
package app.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class LaunchViewModel: ViewModel() {
    /**
     * 在 ViewModel 作用域下启动协程，捕获异常后交由 onError 处理
     */
    fun <T> launchSafely(block: suspend () -> T, onError: (Throwable) -> Unit): kotlinx.coroutines.Job {
        return viewModelScope.launch {
            try {
                // The block's return value is discarded; only the Job is returned.
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
                onError(t)
            }
        }
    }

    /**
     * 在 ViewModel 作用域下启动协程，捕获异常后只打印
     */
    fun <T> launch(block: suspend () -> T): kotlinx.coroutines.Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
