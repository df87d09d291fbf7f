/*
 * Hooks into BaseInitializer's start-up steps to set up the app's libraries and launch state,
 * timing most steps and logging each duration in milliseconds. The label filled in by initSdk is
 * what checkSource passes to AppRuntime and what getAppName returns, so if checkSource runs before
 * initSdk, AppRuntime gets the empty default. Subclasses supply the AppInfoProvider and
 * LaunchConfig that the later steps hand on. Several steps first check whether this is the
 * package's main process and do less outside it.
 */
package app.activity.lifecycle

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor
import com.text.decoder.StringDecoder
import com.tencent.mmkv.MMKV
import com.xxz.mfztfd.R
import app.adapt.ActivityTracker
import app.adapt.AdaptStore
import app.base.BaseInitializer
import app.battery.receiver.ProcessNameReader
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.ExternalCacheMarker
import app.bootstrap.runtime.LaunchCounter
import app.core.launch.CacheHolder
import app.core.launch.LaunchConfig
import app.crypto.text.decryptString
import app.data.store.DataStore
import app.databinding.callback.LoggerProxy
import app.databinding2.ParamStore
import app.device.api.AppInfoProvider
import pririlio.launchInContext
import app.log.AppLogger
import app.logging.TaggedLogger
import app.nav.intercept.NavInterceptor
import app.nav.intercept.RouteHub
import app.nav.intercept.Toggle
import app.net.client.HttpClients
import app.prefs.store.StaticPrefs
import app.sdk.core.setup.SdkBootstrap
import reporting.core.hook.ErrorCallback
import reporting.core.hook.ErrorHook
import java.util.concurrent.Callable

abstract class AppBinder(mApplication: Application) : BaseInitializer(mApplication), RouteHub {

    open val tagPrefix: String = StringDecoder.decode(byteArrayOf(), 12)
    open var label: String = ""
    open var ready = false

    companion object {
        /**
         * JvmField makes this a plain static field for Java callers instead of a companion getter.
         */
        @JvmField
        val lookupKey: String = decryptString(byteArrayOf(), 19)
    }

    override fun initSdk() {
        val processName = ProcessNameReader.getCurrentProcessName()
        // The process counts as main when isNotCurrentPackage is false for its name; any other
        // process returns here, so the label, the cache check and SdkBootstrap are skipped there.
        val isMainProcess = !ProcessNameReader.isNotCurrentPackage(requireApplication(), processName)
        if (!isMainProcess) return
        // Two fallbacks in turn: the string resource, then a decoded default, each tried only
        // while label is still null or empty, so a label a subclass set earlier is kept.
        if (label.isNullOrEmpty()) {
            label = requireApplication().getString(R.string.e22)
        }
        if (label.isNullOrEmpty()) {
            label = decryptString(byteArrayOf(), 118)
        }

        // 耗时 TimeConsuming
        var startTime = System.currentTimeMillis()
        var key = decryptString(byteArrayOf(), 59)

        val cacheValue = AppRuntime.getCacheValue()
        // When AppRuntime's cached value differs from the label, the mismatch is logged and a
        // preferences file is reset; Android applies clear() first whatever its place in the
        // chain, so the file keeps only the empty string and the zero put here.
        if (cacheValue != label) {
            AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 1) + cacheValue + decryptString(byteArrayOf(), 25) + label)
            requireApplication().getSharedPreferences(decryptString(byteArrayOf(), 7), Context.MODE_PRIVATE).edit().putString(StringDecoder.decode(byteArrayOf(), 225), "").putInt(StringDecoder.decode(byteArrayOf(), 57), 0).clear().apply()
        }
        // Elapsed wall-clock milliseconds; the same start, run, subtract and log pattern times the
        // steps below.
        var timeConsuming = System.currentTimeMillis() - startTime
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 140), "[$key" + decryptString(byteArrayOf(), 126) + timeConsuming + decryptString(byteArrayOf(), 124))

        startTime = System.currentTimeMillis()
        key = StringDecoder.decode(byteArrayOf(), 66)
        SdkBootstrap.init(requireApplication())
        timeConsuming = System.currentTimeMillis() - startTime
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 17), "[$key" + StringDecoder.decode(byteArrayOf(), 60) + timeConsuming + decryptString(byteArrayOf(), 179))

    }

    override fun onPostInit() {
        super.onPostInit()
        // The marker gets its context provider and ready flag before AdaptStore's flag is read
        // from its isEnabled.
        ready = provideScheduler().isEnabled()
        ExternalCacheMarker.getInstance().setContextProvider(Callable { requireApplication() })
        ExternalCacheMarker.getInstance().setReady(ready)
        AdaptStore.getInstance().enabled = ExternalCacheMarker.getInstance().isEnabled()
        TaggedLogger.getInstance().initTagPrefix(tagPrefix)
        AppLogger.logMessage(StringDecoder.decode(byteArrayOf(), 177))
        ErrorHook.setCallback(ErrorLogger())
    }

    override fun onLaunched() {
        CacheHolder.getInstance().setDelegateAndLoad(provideScheduler())
    }

    override val tag: String get() {
        return AppRuntime.getChannel()
    }

    override fun runStartup() {
        // 判断是否是主进程
        val processName = ProcessNameReader.getCurrentProcessName()
        val isMainProcess = !ProcessNameReader.isNotCurrentPackage(requireApplication(), processName)
        // In the main process, a DataStore registered under that name takes this binder as its
        // observer, and the binder drops its own application; when none is registered, or in any
        // other process, the binder attaches its own application.
        if (isMainProcess) {
            // 查找已注册的实例，存在时注册为观察者
            val application: DataStore? = ParamStore.navigateTo(decryptString(byteArrayOf(), 123)) as DataStore?

            if (application == null) {
                attachedApplication = this.application
            } else {
                application.registerObserver(this)
                this.application = null
            }
        } else {
            attachedApplication = this.application
        }
        val key = StringDecoder.decode(byteArrayOf(), 213)
        // 耗时 TimeConsuming
        val startTime = System.currentTimeMillis()
        super.runStartup()
        val timeConsuming = System.currentTimeMillis() - startTime
        AppLogger.logWarning(
            decryptString(byteArrayOf(), 47),
            "[$key" + StringDecoder.decode(byteArrayOf(), 43) + timeConsuming + StringDecoder.decode(byteArrayOf(), 208)
        )
    }

    override fun getCallbackService(): Toggle = Toggle.on

    override fun getRouteService(): NavInterceptor = NavInterceptor.Default()

    override fun initialize(context: Context?) {
        val key = StringDecoder.decode(byteArrayOf(), 182)
        val startTime = System.currentTimeMillis()
        super.initialize(context)
        val timeConsuming = System.currentTimeMillis() - startTime
        AppLogger.logWarning(decryptString(byteArrayOf(), 228), "[$key" + StringDecoder.decode(byteArrayOf(), 238) + timeConsuming + StringDecoder.decode(byteArrayOf(), 216))
    }

    override fun checkSource(packageName: String, skipInit: Boolean) {
        try {
            // WorkManager.initialize throws when WorkManager is already initialized; the empty
            // catch lets start-up carry on. The single-thread executor runs its tasks one at a
            // time.
            WorkManager.initialize(requireApplication(), Configuration.Builder().setTaskExecutor(WorkTaskExecutor()).build())
        } catch (e: Exception) {
        }
        // 进程名与包名不同时，为 WebView 设置数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppRuntime.getPackageName() != packageName) {
            // From Android P each process using WebView needs its own data directory, and the
            // suffix must be set before a WebView is created in that process.
            WebView.setDataDirectorySuffix(packageName)
        }
        // With skipInit, only WorkManager and the WebView suffix are set up.
        if (skipInit) return
        val key = StringDecoder.decode(byteArrayOf(), 23)
        // 耗时 TimeConsuming
        val startTime = System.currentTimeMillis()

        // A launch state marked multiple takes AppRuntime's deferred set-up; otherwise it is set
        // up at once, with the same arguments.
        if (LaunchCounter.INSTANCE.getLaunchState().isMultiple()) {
            AppRuntime.initDeferred(requireApplication(), provideDelegate(), label)
        } else {
            AppRuntime.initialize(requireApplication(), provideDelegate(), label)
        }
        val timeConsuming = System.currentTimeMillis() - startTime
        AppLogger.logWarning(decryptString(byteArrayOf(), 54), "[$key" + StringDecoder.decode(byteArrayOf(), 218) + timeConsuming + decryptString(byteArrayOf(), 204))
        // MMKV is initialized only while it has no root directory, so an earlier initialization is
        // kept; each branch logs its path.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(requireApplication())
            AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 226))
        } else {
            AppLogger.logWarnMessage(decryptString(byteArrayOf(), 99))
        }
        HttpClients.init(requireApplication())
        // 外部配置，日志开关
        HttpClients.loggingEnabled = ExternalCacheMarker.getInstance().isEnabled()
        if (!skipInit) {
            // 未记录时写入当前时间戳
            if (LongPreferenceStore.getInstance().getStoredLong() < 1000) {
                LongPreferenceStore.getInstance().setStoredLong(System.currentTimeMillis())
            }

            ParamStore.navigateTo<Any?>(StringDecoder.decode(byteArrayOf(), 181))
            val key3 = decryptString(byteArrayOf(), 206)
            // 耗时 TimeConsuming
            var startTime3 = System.currentTimeMillis()
            AppRuntime.startBackgroundSync()
            val timeConsuming3 = System.currentTimeMillis() - startTime3
            AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 212), "[$key3" + StringDecoder.decode(byteArrayOf(), 95) + timeConsuming3 + decryptString(byteArrayOf(), 227))
        }
        app.adapt.ActivityTracker.get().register(requireApplication())
        launchInContext {
            // A one-shot report: it is sent while the boolean read here is false, after which a
            // boolean is stored true.
            if (!StaticPrefs.getBoolean(StringDecoder.decode(byteArrayOf(), 235), false)) {
                LoggerProxy.instance.send(decryptString(byteArrayOf(), 245))
                StaticPrefs.putBoolean(decryptString(byteArrayOf(), 82), true)
            }
        }
    }

    class ErrorLogger : ErrorCallback {
        override fun e(message: String?, throwable: Exception?) {
            // A null message falls back to a decoded default tag.
            AppLogger.setTag(message ?: decryptString(byteArrayOf(), 155))
            AppLogger.logError(throwable, StringDecoder.decode(byteArrayOf(), 136))
        }
    }

    open fun getAppName(): String = label

    /**
     * Subclasses supply this provider for AppRuntime and, below, the LaunchConfig for onPostInit
     * and onLaunched.
     */
    abstract fun provideDelegate(): AppInfoProvider

    abstract fun provideScheduler(): LaunchConfig
}
