package app.ads.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.adapt.ActivityTracker
import app.bootstrap.runtime.EventReporter
import app.cache.pages.AdEventType
import app.log.AppLogger
import app.crypto.text.decryptString
import app.lifecycle.once.OnceObserver
import app.ui.dialog2.LaunchGate
import com.app.viewer.PageViewerActivity
import com.veltazo.deeplink.DeepLinkActivity
import com.text.decode.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import java.lang.ref.SoftReference

/**
 * Shows an ad when the app returns to the foreground after it was sent to the background
 * from an ad-enabled activity.
 */
class AdSplashTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), 59)

        // Minimum time since the app went to the background before an ad is shown.
        private const val intervalMs = 10L

        private val instanceLazy: kotlin.Lazy<AdSplashTracker> = kotlin.lazy { AdSplashTracker() }

        /**
         * Resolves the AdSplashTracker singleton instance.
         */
        fun getInstance(): AdSplashTracker = instanceLazy.value
    }

    // Soft references to prevent memory leaks.
    private var startedActivity: SoftReference<Activity>? = null
    private var resumedActivity: SoftReference<Activity>? = null
    private var stoppedActivity: SoftReference<Activity>? = null

    var isEnabled = true
    private var lastShownTime = 0L

    /**
     * Attaches the tracker to the application lifecycle.
     */
    fun attachToApplication(application: Application) {
        // Monitor foreground state changes globally.
        ActivityTracker.get()
            .foreground
            .observeForever(OnceObserver { isForeground ->
                handleForegroundChange(this, isForeground)
            })

        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Orchestrates behavior when the app's foreground state changes.
     */
    private fun handleForegroundChange(tracker: AdSplashTracker, isForeground: Boolean) {
        AppLogger.logVerbose(decryptString(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 211) + isForeground)

        if (isForeground) {
            // App returning to foreground: show the ad.
            tracker.showAdForResumedActivity()
        } else {
            // App going to background: prepare for next transition.
            tracker.prepareAdShow()
        }
    }

    /**
     * Event handler for background transition.
     * Checks the stopped activity and, if it allows ads, records the time the app went to the background.
     */
    private fun prepareAdShow(): Boolean {
        if (!isEnabled) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 163))
            return false
        }

        val stopped = stoppedActivity?.get()
        if (stopped !is IBase) {
            AppLogger.logVerbose(decryptString(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 189))
            return false
        }

        if (stopped is IOutApp) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 207), decryptString(byteArrayOf(), 167))
            return false
        }

        lastShownTime = System.currentTimeMillis()
        // Notify gate to observe the specific trigger.
        LaunchGate.observe(decryptString(byteArrayOf(), 145))

        return true
    }

    private val elapsedSinceLastShow: Long
        get() = System.currentTimeMillis() - lastShownTime

    private val intervalThresholdMs: Long
        get() = intervalMs

    /**
     * Event handler for foreground return.
     * Attempts to display the ad for the newly resumed activity.
     */
    private fun showAdForResumedActivity(): Boolean {
        val started = startedActivity?.get()
        val resumed = resumedActivity?.get()

        if (resumed == null) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 96), decryptString(byteArrayOf(), 164))
            return false
        }

        // Only show if the app actually came from the background (Started == Resumed).
        if (started != resumed) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 49), decryptString(byteArrayOf(), 190))
            return false
        }

        // Restrict ads to FragmentActivities.
        if (resumed !is FragmentActivity) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 114), decryptString(byteArrayOf(), 197))
            return false
        }

        if (!canShowAd(resumed)) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 62), StringDecoder.decode(byteArrayOf(), 83))
            return false
        }

        showAd(resumed)
        return true
    }

    /**
     * Shows the ad for the given activity by opening the Ad Gate.
     */
    fun showAd(activity: FragmentActivity) {
        loadAndShowAd(activity, decryptString(byteArrayOf(), 189))
    }

    fun loadAndShowAd(activity: FragmentActivity, placement: String) {
        AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 35), decryptString(byteArrayOf(), 175) + placement)
        if (!LaunchGate.isEnabled(placement)) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 12), decryptString(byteArrayOf(), 90))
            LaunchGate.observe(placement)
            return
        }

        LaunchGate.openByNameSimple(activity, placement) { onResponse ->
            handleAdResult(onResponse)
        }
    }

    private fun handleAdResult(onResponse: AdEventType?) {
        AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 175) + onResponse)
        when (onResponse) {
            AdEventType.SHOWN -> EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 138))
            AdEventType.CLOSED -> EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 125))
            else -> {}
        }
    }

    /**
     * Performs a detailed evaluation to determine if the given resumed activity is eligible for displaying an ad.
     * 
     * Validates against the master toggle, activity-specific exclusions (e.g., PageViewer, DeepLink)
     * and the minimum time spent in the background.
     */
    private fun canShowAd(resumedActivity: Activity): Boolean {
        val isStartActivity = resumedActivity is IStart
        AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 24) + resumedActivity.javaClass.name + "," + isStartActivity)

        if (!isEnabled) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 62), StringDecoder.decode(byteArrayOf(), 39))
            return false
        }

        // Never show over the page viewer.
        if (resumedActivity is PageViewerActivity) return false

        if (isStartActivity) {
            AppLogger.logVerbose(decryptString(byteArrayOf(), 192), decryptString(byteArrayOf(), 56))
            return false
        }

        if (resumedActivity !is IBase) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 144))
            return false
        }

        // Explicitly exclude out-of-app entry points and deep links.
        if (resumedActivity is IOutApp) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 165), decryptString(byteArrayOf(), 224))
            return false
        }

        if (resumedActivity is DeepLinkActivity) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 201), decryptString(byteArrayOf(), 249))
            return false
        }

        // Interval throttling.
        val elapsed = elapsedSinceLastShow
        val threshold = intervalThresholdMs
        if (elapsed < threshold) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 109) + elapsed + decryptString(byteArrayOf(), 18) + threshold + "]")
            return false
        }

        return true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // stub
    }

    override fun onActivityStarted(activity: Activity) {
        // capture started reference
        startedActivity = SoftReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // capture resumed reference
        resumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // stub
    }

    override fun onActivityStopped(activity: Activity) {
        // capture stopped reference
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // stub
    }

    override fun onActivityDestroyed(activity: Activity) {
        // clear references if they match the destroyed activity
        if (resumedActivity?.get() == activity) resumedActivity = null
        if (stoppedActivity?.get() == activity) stoppedActivity = null
        if (startedActivity?.get() == activity) startedActivity = null
    }
}
