package app.telemetry.report

import android.app.Application
import android.content.Context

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
    }

    @JvmStatic
    fun onCreate(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun start(context: Context, options: ReportOptions) {
        if (application == null) application = context.applicationContext as? Application
        this.options = options
        AdSdkController.getInstance2().onInitialized(1)
    }
}
