package app.core.launch

import android.content.Context
import app.bootstrap.runtime.AppRuntime

/**
 * The launch router: once the user has agreed, [warmUp] starts what the app deferred until then
 * (AppRuntime's pending start); the permission page attaches its context here.
 */
object ActivityRouter {
    @Volatile
    private var context: Context? = null

    @Volatile
    private var launched = false

    @JvmStatic
    fun attachContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun getDelegate(): Context? = context

    @JvmStatic
    fun isLaunched(): Boolean = launched

    @JvmStatic
    fun warmUp() {
        launched = true
        AppRuntime.runPendingAction()
    }
}
