package app.sdk.core.setup

import android.app.Application
import app.sdk.holder.SdkHolder

/** Starts the device-info provider that SdkHolder hands out (AppBinder.initSdk). */
object SdkBootstrap {
    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        if (this.application != null) return
        this.application = application
        SdkHolder.instance.getInfo().init(application)
    }
}
