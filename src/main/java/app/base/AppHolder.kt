package app.base

import android.app.Application
import android.content.Context
import com.google.gson.Gson

/**
 * The application holder the app code reads through several shapes (AppHolder.application,
 * AppHolder.getApplication(), AppHolder.instance..., AppHolder.AppContext...). It hands on to
 * app.util3.AppHolder, which the app's initializer (app.adapt.AppInitializer) fills at start.
 */
object AppHolder {
    @get:JvmName("applicationValue")
    @JvmStatic
    val application: Application get() = app.util3.AppHolder.application

    @JvmStatic fun getApplication(): Application = app.util3.AppHolder.application
    @JvmStatic fun application(): Application = app.util3.AppHolder.application
    @JvmStatic fun getContext(): Context = app.util3.AppHolder.context
    @JvmStatic fun appContext(): Context = app.util3.AppHolder.context
    @JvmStatic fun getString(resId: Int): String = getContext().getString(resId)
    @JvmStatic fun getText(resId: Int): CharSequence = getContext().getText(resId)

    @JvmStatic val instance: AppContext get() = AppContext

    /** The shared tools the app code reaches through the holder. */
    class Tracker {
        @get:JvmName("gsonValue")
        val gson: Gson = Gson()
        fun getGson(): Gson = gson
    }

    object AppContext {
        private val shared = Tracker()

        @get:JvmName("applicationValue")
        val application: Application get() = app.util3.AppHolder.application
        @get:JvmName("contextValue")
        val context: Context get() = app.util3.AppHolder.context
        @get:JvmName("trackerValue")
        val tracker: Tracker get() = shared

        fun getApplication(): Application = application
        fun getContext(): Context = context
        fun getTracker(): Tracker = shared
        fun getText(resId: Int): CharSequence = context.getText(resId)
    }
}
