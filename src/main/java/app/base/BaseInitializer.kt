/*
 * Drives app startup through two entry points. runStartup installs an RxJava error handler, starts
 * AppInitializerManager and, depending on a process check, calls checkSource. initialize registers
 * an activity tracker and stores the built AppComponent in AdView, then runs onPostInit,
 * onLaunched, initSdk and, when a context is given, AppInitializerManager.init. Each step is timed
 * with System.currentTimeMillis and its elapsed milliseconds are logged as a warning. Subclasses
 * supply initSdk and tag, and either attachedApplication or the constructor application must be
 * non-null before any step that resolves the application.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.base.info.init.AppInitializerManager
import app.battery.receiver.ProcessNameReader
import app.crypto.text.decryptString
import app.di.AppComponent
import app.di.AppModule
import app.log.AppLogger
import com.strings.decoder.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class BaseInitializer(var application: Application?) {
    private lateinit var appStatus: AppStatus

    open fun onLaunched() {

    }

    open fun onPostInit() {

    }

    open fun runStartup() {
        val startTag = decryptString(byteArrayOf(), 221)
        val startTime = System.currentTimeMillis()

        val reader = ProcessNameReader
        val process = reader.getCurrentProcessName()
        // The process check returns b, which decides whether checkSource runs further down.
        val b = reader.isNotCurrentPackage(requireApplication(), process)
        // Installed before AppInitializerManager starts, so Rx errors raised during start reach
        // ErrorConsumer instead of RxJava's default handling.
        RxJavaPlugins.setErrorHandler(ErrorConsumer())
        val tag2 = StringDecoder.decode(byteArrayOf(), 155)
        val startTime2 = System.currentTimeMillis()
        AppInitializerManager.instance.onStart(requireApplication())
        // This is the elapsed time of onStart alone, measured apart from the total logged at the
        // end.
        val d = System.currentTimeMillis() - startTime2
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 72), "[" + tag2 + decryptString(byteArrayOf(), 191) + d + StringDecoder.decode(byteArrayOf(), 187))
        // checkSource runs only when b is false, so the force argument it receives is always false
        // here.
        if (!b) {
            val tag3 = StringDecoder.decode(byteArrayOf(), 139)
            val startTime3 = System.currentTimeMillis()
            checkSource(process, b)
            val d2 = System.currentTimeMillis() - startTime3
            AppLogger.logWarning(decryptString(byteArrayOf(), 164), "[" + tag3 + decryptString(byteArrayOf(), 249) + d2 + StringDecoder.decode(byteArrayOf(), 204))
        }

        val d3 = System.currentTimeMillis() - startTime
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 29), "[" + startTag + StringDecoder.decode(byteArrayOf(), 110) + d3 + decryptString(byteArrayOf(), 0))
    }

    open fun checkSource(source: String, force: Boolean) {

    }

    // Falls back to the constructor application when none was attached
    fun requireApplication(): Application {
        val application = attachedApplication
        // When both attachedApplication and the constructor application are null, the !! throws
        // NullPointerException.
        return if (application == null) this.application!! else application

    }

    /**
     * When set, this value takes precedence over the constructor application in
     * requireApplication.
     */
    var attachedApplication: Application? = null

    open fun onTrimMemory(i: Int) {
        AppInitializerManager.instance.onTrimMemory(requireApplication(), i)
    }

    open fun initialize(context: Context?) {
        val initTag = decryptString(byteArrayOf(), 178)
        val initStartTime = System.currentTimeMillis()

        val activityTracker = ActivityTracker()
        requireApplication().registerActivityLifecycleCallbacks(activityTracker)
        // appStatus must be assigned before AppModule is built from it, and being lateinit it
        // cannot be read before initialize runs.
        appStatus = AppStatusImpl(activityTracker)

        // Since setTracker keeps only the first component, a second call to initialize builds a
        // component that AdView discards.
        AdView.setTracker(AppComponent.builder()
            .setApplication(app.di.AppModule(this, appStatus))
            .build())

        val d = System.currentTimeMillis() - initStartTime
        AppLogger.logWarning(decryptString(byteArrayOf(), 227), "[" + initTag + StringDecoder.decode(byteArrayOf(), 228) + d + StringDecoder.decode(byteArrayOf(), 218))

        val postInitTag = StringDecoder.decode(byteArrayOf(), 236)
        val postInitTime = System.currentTimeMillis()
        onPostInit()
        AppLogger.logWarning(decryptString(byteArrayOf(), 109), "[" + postInitTag + StringDecoder.decode(byteArrayOf(), 38) + (System.currentTimeMillis() - postInitTime) + StringDecoder.decode(byteArrayOf(), 174))

        val launchTag = StringDecoder.decode(byteArrayOf(), 15)
        val launchTime = System.currentTimeMillis()
        onLaunched()
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 29), "[" + launchTag + StringDecoder.decode(byteArrayOf(), 41) + (System.currentTimeMillis() - launchTime) + decryptString(byteArrayOf(), 133))

        val sdkTag = decryptString(byteArrayOf(), 72)
        val sdkTime = System.currentTimeMillis()
        initSdk()
        AppLogger.logWarning(decryptString(byteArrayOf(), 52), "[" + sdkTag + StringDecoder.decode(byteArrayOf(), 22) + (System.currentTimeMillis() - sdkTime) + StringDecoder.decode(byteArrayOf(), 96))

        // With a null context, plugin initialization and its timing log are both skipped.
        if (context != null) {
            val pluginTag = decryptString(byteArrayOf(), 105)
            val pluginTime = System.currentTimeMillis()
            AppInitializerManager.instance.init(requireApplication(), context, this.tag)
            AppLogger.logWarning(decryptString(byteArrayOf(), 135), "[" + pluginTag + decryptString(byteArrayOf(), 86) + (System.currentTimeMillis() - pluginTime) + StringDecoder.decode(byteArrayOf(), 144))
        }
    }

    abstract fun initSdk()

    abstract val tag: String

    /**
     * Delegates to AppInitializerManager.onStop with the resolved application.
     */
    open fun registerTracker() {
        AppInitializerManager.instance.onStop(requireApplication())
    }

    /**
     * Delegates to AppInitializerManager.onCreate with the resolved application.
     */
    open fun unregisterTracker() {
        AppInitializerManager.instance.onCreate(requireApplication())
    }

    class AppStatusImpl(val acTracker: ActivityTracker) :
        AppStatus {

        /**
         * An activity counts as foreground from resume until pause. For example, two resumes
         * followed by one pause leave the count at 1, which returns true.
         */
        override fun isForeground(): Boolean = acTracker.resumedCount > 0

        /**
         * startedCount counts activities that are created but not yet destroyed.
         */
        override fun isActive(): Boolean = acTracker.startedCount > 0
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        var startedCount: Int = 0
        var resumedCount: Int = 0
        /**
         * Holds the wall-clock milliseconds at which the last live activity was destroyed, and
         * stays 0 until that first happens.
         */
        var stoppedAt: Long = 0

        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            startedCount++
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The pre-decrement takes the count from 1 to 0 on the last destroy, and that destroy
            // alone records stoppedAt.
            if (--startedCount == 0) {
                this.stoppedAt = System.currentTimeMillis()
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }
    }
}
