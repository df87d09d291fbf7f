/*
 * Holds one process-wide application Context and a running flag, which can be observed as a
 * StateFlow or read as a plain Boolean.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("StaticFieldLeak")
object AppState {

    val runningState = MutableStateFlow(false)

    val isRunning: Boolean get() = runningState.value

    private var appContext: Context? = null

    val context: Context
        get() = appContext!!

    fun setRunning(value: Boolean) {
        runningState.value = value
    }

    fun init(context: Context) {
        // Later calls are ignored, so the first context passed is kept for the whole process.
        if (appContext != null) return
        appContext = context
    }
}
