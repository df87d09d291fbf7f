package app.util3

import android.app.Application
import android.content.Context

object AppHolder {
    private lateinit var dest: Application

    fun init(ctx: Context) {
        dest = ctx.toApplication()
    }

    val context: Context
        get() = dest

    val application: Application
        get() = dest

    /** The same holder in the member shape some callers use (instance.context, instance.getApplication()). */
    val instance: app.base.AppHolder.AppContext
        get() = app.base.AppHolder.AppContext

    fun Context.toApplication(): Application {
        if (this is Application) return this
        val appContext: Context? = applicationContext
        if (appContext is Application) return appContext
        // Plain cast: fails when there is no application context or it is not an Application.
        return appContext as Application
    }
}
