package app.runtime.env.check

import android.content.Context
import app.base.AppHolder
import app.telemetry.report.AdSdkController
import app.battery.receiver.NetworkUtil as Connectivity

/** The network and run-mode checks of the ad-rule filter the app's start registers (StartupInitializer). */
object NetworkUtil {
    /** How often a failed ad request is retried; the test mode sets it. */
    @Volatile
    var retryCount = 0
        private set

    /** No network at all. */
    fun isOffline(): Boolean = !Connectivity.isNetworkAvailable(AppHolder.getContext())

    /** A network the ads can load over (wifi, mobile or ethernet). */
    fun isSupported(context: Context): Boolean = Connectivity.isNetworkAvailable(context)

    /** The ad SDK runs in its debug (test) mode. */
    fun isTestMode(): Boolean = AdSdkController.getInstance().isDebugEnabled

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    /** How long a request may take; a refused page (ActivityPageLoader) sets it. */
    @Volatile
    var timeout = 0
        private set

    fun setTimeout(value: Int) {
        timeout = value
    }

    /** Starts the retry counter again from [count]. */
    fun clearCounter(count: Int) {
        retryCount = count
    }
}
