package app.telemetry.report

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import ad.banner.AdManager
import app.analytics.AnalyticsManager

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
        AdSdkController.getInstance().onInitialized(1)
    }

    // the host activity's hooks (app.ads.ActivityLifecycleDelegate): created, resumed and paused go to the ad box,
    // an activity result to the analytics SDK; nothing of the box or the reports takes a new intent
    @JvmStatic
    fun onActivityCreated(activity: Activity) = AdManager.getInstance().activityOnCreate(activity)

    @JvmStatic
    fun onActivityResumed(activity: Activity) = AdManager.getInstance().activityOnResume(activity)

    @JvmStatic
    fun onActivityPaused(activity: Activity) = AdManager.getInstance().activityOnPause(activity)

    @JvmStatic
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        AnalyticsManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data)

    @JvmStatic
    fun onNewIntent(activity: Activity, intent: Intent?) {}
}
