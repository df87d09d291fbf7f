package app.sdk.core.setup

import android.app.Application

/**
 * The first SDK set-up of the application (AppBinder.initSdk, while the application attaches): the holder the app
 * code reads the application from. The device-info provider starts later, with the runtime (AppBinder.checkSource).
 */
object SdkBootstrap {
    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        if (this.application != null) return
        this.application = application
        app.util3.AppHolder.init(application)
    }
}
