package app.telemetry.report

import android.app.Application
import android.content.Context
import ad.banner.AdManager

/**
 * Starts the reporting SDK AppStartup sets up: it keeps the application and the report options, and once started
 * tells [AdSdkController] it is initialised (its init callbacks get flag 1).
 */
object SdkBootstrap {
    var application: Application? = null
        private set
    var options: ReportOptions? = null
        private set

    @JvmStatic
    fun attachBaseContext(application: Application, context: Context) {
        this.application = application
        // the ad box attaches with the SDK: its plugin manager loads the network adapters by class name
        AdManager.getInstance().applicationAttachBaseContext(application, context)
    }

    @JvmStatic
    fun onCreate(application: Application) {
        this.application = application
        AdManager.getInstance().applicationOnCreate(application)
    }

    @JvmStatic
    fun start(context: Context, options: ReportOptions) {
        if (application == null) application = context.applicationContext as? Application
        this.options = options
        AdManager.getInstance().init()
        AdSdkController.getInstance2().onInitialized(1)
    }
}
