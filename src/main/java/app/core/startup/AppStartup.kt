/*
 * Runs the app's one-time SDK and telemetry setup from a lazily created singleton. Both init and
 * initWithApplication check the root detector and then share the initialized guard, so at most one
 * call performs the setup. That setup registers device parameters with LogConfig, starts
 * SdkBootstrap and adds an init callback. When the callback reports flag 1, a delayed task decodes
 * a value natively, stores a boolean in MMKV, may report an event and updates the LiveData that
 * observeState exposes.
 */
package app.core.startup

import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lib.strings.StringDecoder
import com.nativelib.NativeBridge
import com.tencent.mmkv.MMKV
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.telemetry.report.SdkBootstrap
import app.telemetry.report.AdSdkController
import app.telemetry.report.ReportOptions
import app.task.executor.TaskExecutor
import app.strings.cipher.impl.decode.StringCipher
import app.log.AppLogger
import app.base.AppHolder
import app.device.info2.BuildInfo
import app.device.info2.DeviceInfo
import app.device.info2.SerialReader
import app.settings.SettingsGateway
import app.core.startup.ui.dialog.BaseDialogFragment
import app.common.marker.RootDetector
import app.adapt.AdaptStore
import app.databinding.callback.LogConfig
import app.databinding.callback.ParamsProvider
import app.prefs.store.SafePreferences
import app.timesync.UsageTimer
import app.strings.encoded.StringTable2.TertiaryStrings
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.sdk.holder.impl.DeviceInfoImpl

/**
 * Application startup manager.
 * Responsible for SDK initialization and app-wide setup.
 */
class AppStartup private constructor() {

    /**
     * The default lazy is synchronized, so getInstance and getInstanceLazy return the same single
     * instance on every thread.
     */
    companion object {
        private val instanceLazy = lazy { AppStartup() }

        @JvmStatic
        fun getInstance(): AppStartup = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy(): AppStartup = instanceLazy.value

        @JvmField
        val logTag: String = StringCipher.decryptString(byteArrayOf(), 59)
    }

    // Guards the one-time SDK setup
    private val initialized = AtomicBoolean(false)
    /**
     * Written with setValue in initSdk and in the main-thread coroutine, so those writes must
     * happen on the main thread; callers only see it read-only through observeState.
     */
    private val stateLiveData = MutableLiveData<Boolean>()

    /**
     * The root check runs first and short-circuits, so a blocked call leaves the guard unset. The
     * three calls after the if block run on every call to init, even repeated ones.
     */
    fun init(context: Context) {
        if (!RootDetector.shouldBlock(context, AppRuntime.getChannel()) && initialized.compareAndSet(false, true)) {
            reportDeviceInfo()
            // Passes the application context rather than the caller's context, so the setup does
            // not depend on which component called init.
            initSdk(context.applicationContext)
        }
        AdaptStore.getInstance().enableAdapt(DeviceInfoImpl())
        BaseDialogFragment.getInstance().initialize()
        SettingsGateway.getInstance().observeChanges()
    }

    private fun initSdk(context: Context) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 205), StringCipher.decryptString(byteArrayOf(), 106))
        AdSdkController.getInstance().enableDebug(true)
        SdkBootstrap.start(
            context,
            ReportOptions.Builder()
                .disableRetry()
                .disableCache()
                .build()
        )

        // Sets the state to false only when the stored flag is false. When the flag is true, the
        // state stays unset until the async callback assigns it.
        if (!readFlagFromStore()) {
            stateLiveData.value = readFlagFromStore()
        }

        // The callback's Int is handed to scheduleInit, which acts only on the value 1.
        AdSdkController.getInstance().addInitCallback { flag ->
            scheduleInit(flag)
        }

        // postValue is used here, so this line is not tied to the calling thread.
        AdaptStore.getInstance().loadingLiveData.postValue(true)
        AppLogger.logFatalTagged(StringCipher.decryptString(byteArrayOf(), 123), StringCipher.decryptString(byteArrayOf(), 0))
    }

    /**
     * Any flag other than 1 is ignored. A flag of 1 queues launchAsyncInit on TaskExecutor with a
     * 100 ms delay.
     */
    private fun scheduleInit(flag: Int) {
        if (flag == 1) {
            TaskExecutor.getInstance().executeDelayed(Runnable {
                launchAsyncInit(this)
            }, 100L)
        }
    }

    /**
     * decodeName runs on the executor thread before the coroutine starts. The coroutine then runs
     * on the main thread, which the setValue at the end requires.
     */
    private fun launchAsyncInit(instance: AppStartup) {
        val decodedValue = instance.decodeName(StringCipher.decryptString(byteArrayOf(), 186))
        MainScope().launch {
            AppLogger.logFatalTagged(StringCipher.decryptString(byteArrayOf(), 174), StringCipher.decryptString(byteArrayOf(), 96) + decodedValue)

            // The stored flag is true only when the decoded value equals this particular constant.
            instance.writeFlag(decodedValue == StringCipher.decryptString(byteArrayOf(), 192))

            // The event is sent only when readFlagFromStore returns true after the write above.
            if (instance.readFlagFromStore()) {
                EventReporter.reportEvent(
                    StringDecoder.decode(byteArrayOf(), 52),
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 18) to AppRuntime.getDeviceInfoInstance().observeCount(),
                        StringDecoder.decode(byteArrayOf(), 21) to StringCipher.decryptString(byteArrayOf(), 41)
                    )
                )
            }
            instance.stateLiveData.value = decodedValue == StringDecoder.decode(byteArrayOf(), 16)
        }
    }

    fun observeState(): LiveData<Boolean> = stateLiveData

    /**
     * The second argument passed to oo0oOoOo is true.
     */
    private fun readFlagFromStore(): Boolean {
        return MMKV.defaultMMKV()
            .oo0oOoOo(StringDecoder.decode(byteArrayOf(), 143), true)
    }

    private fun writeFlag(value: Boolean) {
        MMKV.defaultMMKV()
            .o00Ooo0(StringCipher.decryptString(byteArrayOf(), 148), value)
    }

    /**
     * The first map is built once, when this method runs. The ParamsProvider below recomputes its
     * values each time getParameters is called.
     */
    private fun reportDeviceInfo() {
        LogConfig.instance.addParams(
            mapOf(
                StringDecoder.decode(byteArrayOf(), 18) to AppRuntime.getSystemPropertyValue(),
                StringCipher.decryptString(byteArrayOf(), 61) to Build.TYPE,
                StringCipher.decryptString(byteArrayOf(), 160) to DeviceInfo.getSystemVersion().toString(),
                StringCipher.decryptString(byteArrayOf(), 20) to DeviceInfo.getFormattedDate().toString(),
                StringCipher.decryptString(byteArrayOf(), 42) to DeviceInfo.getCpuAbi().toString(),
                StringDecoder.decode(byteArrayOf(), 144) to BuildInfo.getBuildVersion().toString(),
                StringDecoder.decode(byteArrayOf(), 121) to TertiaryStrings.tertiaryString13.toString(),
                StringCipher.decryptString(byteArrayOf(), 63) to DeviceInfo.getFirstInstallTime(AppHolder.getContext()).toString(),
                StringCipher.decryptString(byteArrayOf(), 230) to SerialReader.getSerial().toString(),
                StringDecoder.decode(byteArrayOf(), 34) to Locale.getDefault().language.toString(),
                StringCipher.decryptString(byteArrayOf(), 33) to TimeZone.getDefault().id.toString()
            )
        )

        LogConfig.instance.setSink(object : ParamsProvider {
            override fun getParameters(): Map<String, String> {
                // The stored long is compared with 1000. For example, 1500 gives "true", and 1000
                // gives "false".
                val flag = (MMKV.defaultMMKV().decodeLong(StringCipher.decryptString(byteArrayOf(), 65)) > 1000L).toString()
                // Falls back to "0" when there is no elapsed record or it has no wall start time.
                val startTime = UsageTimer.instance.getElapsedRecord()?.getWallStartMillis()?.toString() ?: "0"
                // Whether the active live wallpaper belongs to this app
                val isOwnWallpaper = if (WallpaperManager.getInstance(AppHolder.getContext()).wallpaperInfo?.packageName == AppHolder.getContext().packageName) {
                    StringCipher.decryptString(byteArrayOf(), 125)
                } else {
                    StringDecoder.decode(byteArrayOf(), 203)
                }
                // The default 0L is reported as "0".
                val installTime = SafePreferences.getInstance().getLong(StringCipher.decryptString(byteArrayOf(), 68), 0L).toString()
                return mapOf(
                    StringCipher.decryptString(byteArrayOf(), 245) to flag,
                    StringCipher.decryptString(byteArrayOf(), 71) to startTime,
                    StringDecoder.decode(byteArrayOf(), 97) to isOwnWallpaper,
                    StringCipher.decryptString(byteArrayOf(), 79) to installTime
                )
            }
        })
    }

    /**
     * Both this method and decodeName pass the key straight to NativeBridge.
     */
    fun encodeName(key: String): String = NativeBridge.nativeEncode(key)

    fun decodeName(key: String): String = NativeBridge.nativeDecode(key)

    // decodeText / registerApplication: the names other callers use for decodeName / initWithApplication
    fun decodeText(key: String): String = decodeName(key)

    fun registerApplication(application: Application) = initWithApplication(application)

    /**
     * SdkBootstrap.onCreate runs on every call, even when the device is blocked or setup has
     * already happened. Unlike init, this method skips the adapt, dialog and settings steps and
     * passes the Application itself.
     */
    fun initWithApplication(application: Application) {
        SdkBootstrap.onCreate(application)
        if (!RootDetector.shouldBlock(application, AppRuntime.getChannel()) && initialized.compareAndSet(false, true)) {
            reportDeviceInfo()
            initSdk(application)
        }
    }

    /**
     * Forwards both arguments unchanged to SdkBootstrap.attachBaseContext.
     */
    fun attachContext(application: Application, context: Context) {
        SdkBootstrap.attachBaseContext(application, context)
    }

}
