package app.bootstrap.runtime

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activity.lifecycle.LongPreferenceStore
import app.base.AdView
import app.device.api.AppInfoProvider
import app.log.AppLogger
import io.reactivex.rxjava3.core.Single
import work.sync.SyncWorker

/**
 * The app's runtime: the application, its device-info provider and name once AppBinder has initialised them,
 * the readiness of the provider, and the values read from them.
 */
@SuppressLint("StaticFieldLeak")
object AppRuntime {
    private const val PREFS = "app_runtime"
    private const val KEY_LABEL = "label"
    private const val KEY_PROPERTY = "property_"

    private var application: Application? = null
    private var provider: AppInfoProvider? = null
    private var label: String = ""
    private var pendingAction: Runnable? = null
    private var initialized = false
    private val ready = MutableLiveData(false)

    @JvmStatic
    @get:JvmName("instance")
    val instance: AppRuntime
        get() = this

    @JvmStatic
    fun getInstance(): AppRuntime = this

    @JvmStatic
    fun initialize(application: Application, provider: AppInfoProvider, label: String) {
        attach(application, provider, label)
        start()
    }

    /** Like initialize, but the provider starts only when runPendingAction() is called. */
    @JvmStatic
    fun initDeferred(application: Application, provider: AppInfoProvider, label: String) {
        attach(application, provider, label)
        pendingAction = Runnable { start() }
    }

    @JvmStatic
    fun runPendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        action.run()
    }

    private fun attach(application: Application, provider: AppInfoProvider, label: String) {
        this.application = application
        this.provider = provider
        this.label = label
        prefs()?.edit()?.putString(KEY_LABEL, label)?.apply()
    }

    private fun start() {
        val provider = provider ?: return
        val app = application ?: return
        initialized = true
        Handler(Looper.getMainLooper()).post {
            provider.observeReady().observeForever { value -> ready.value = value == true }
        }
        try {
            provider.init(app)
        } catch (e: Exception) {
            AppLogger.logWarnMessage(e.toString())
        }
    }

    fun isInitialized(): Boolean = initialized

    /** The runtime as the session service IntegrityChecker asks: valid once it was initialised. */
    fun getCommonService(): AppRuntime = this

    fun isValid(): Boolean = initialized

    @JvmStatic
    fun isSdkReady(): Boolean = ready.value == true

    @JvmStatic
    fun observeReady(): LiveData<Boolean> = ready

    /** The label of the previous run (AppBinder clears stale data when it changed). */
    @JvmStatic
    fun getCacheValue(): String? = prefs()?.getString(KEY_LABEL, null)

    @JvmStatic
    fun getPackageName(): String = application?.packageName ?: ""

    @JvmStatic
    fun getChannel(): String = provider?.getChannel() ?: ""

    @JvmStatic
    fun getAppId(): String = getPackageName()

    @JvmStatic
    val appName: String
        get() = label

    @JvmStatic
    fun getAppNameCached(): String = getCacheValue() ?: label

    @JvmStatic
    fun getDeviceName(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getDeviceToken(): String = provider?.getToken() ?: ""

    @JvmStatic
    fun getOaidFromProvider(): String = provider?.getOaid() ?: ""

    @JvmStatic
    val regionCode: String
        get() = provider?.getRegion() ?: ""

    @JvmStatic
    fun getTargetSdk(): Int = application?.applicationInfo?.targetSdkVersion ?: 0

    @JvmStatic
    fun getSystemPropertyValue(): String = Build.DISPLAY ?: ""

    /** A value the app keeps under [key] (see setProperty); empty when unset. */
    @JvmStatic
    fun getProperty(key: String): String = prefs()?.getString(KEY_PROPERTY + key, "") ?: ""

    @JvmStatic
    fun setProperty(key: String, value: String) {
        prefs()?.edit()?.putString(KEY_PROPERTY + key, value)?.apply()
    }

    @JvmStatic
    fun getDeviceProperty(key: String): String = getProperty(key)

    @JvmStatic
    fun getDeviceInfoInstance(): AppRuntime = this

    /** The time of the first start, as kept by LongPreferenceStore. */
    @JvmStatic
    fun observeCount(): Single<Long> = Single.fromCallable { getStoredTimestamp() }

    fun getStoredTimestamp(): Long = LongPreferenceStore.getInstance().getStoredLong()

    @JvmStatic
    fun getLogger(): AppLogger.TagLogger = AppLogger.getCurrentLogger()

    @JvmStatic
    fun startBackgroundSync() {
        SyncWorker.enqueue()
        // the daily reset runs once now and then re-schedules itself for 01:00:01 each day
        app.reset.worker.WorkScheduler.initialize()
        app.reset.worker.WorkScheduler.enqueueOnce(0)
        // the scheduled reports: the worker runs each report when due and schedules the next
        app.reset.worker.WorkScheduler.enqueueIfNotScheduled(0)
    }

    private fun prefs() = (application ?: runCatching { AdView.application }.getOrNull())
        ?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The configs the diagnostics summary page shows; null until the remote app config has loaded. */
    fun currentConfig(): app.assets.picker.core.config.CommonConfig? = app.config.parse.ConfigReader.loadConfig()
        ?.let { app.assets.picker.core.config.CommonConfig(it, ads.config.AdConfigStore.current()?.settings()) }
}
