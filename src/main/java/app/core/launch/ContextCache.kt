package app.core.launch

import android.app.Application
import android.content.Context

/** Keeps the application context for the launch settings once they are loaded. */
class ContextCache(private val application: Application) {
    @Volatile
    var context: Context? = null
        private set

    fun load(): Context = context ?: (application.applicationContext ?: application).also { context = it }
}
