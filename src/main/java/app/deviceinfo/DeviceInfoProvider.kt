package app.deviceinfo

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.session.UserSessionStore
import app.core.startup.AppStartup
import app.core.device.region.RegionInfo
import app.crypto.text.cipher.TextCipher
import app.log.AppLogger
import app.bootstrap.runtime.EventReporter
import app.sdk.holder.BaseDeviceInfo
import app.databinding2.ParamStore
import app.data.store.DataStore
import analytics.events.EventManager
import app.telemetry.report.AdSdkController
import com.adsource.identity.DeviceInfo
import com.guard.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 设备信息提供者 (DeviceInfoProvider)
 * 负责从 SDK 获取设备标识，并通过 LiveData 发布就绪状态。
 */
class DeviceInfoProvider : BaseDeviceInfo() {

    companion object {
        @JvmField
        val NAME: String = TextCipher.decryptString(byteArrayOf(), 107)

        @JvmField
        val KEY: String = TextCipher.decryptString(byteArrayOf(), 99)
    }

    private val initialized = AtomicBoolean(false)
    private var appContext: Context? = null

    // 设备标识存储
    private var primaryId = ""
    private var secondaryId = ""

    // 就绪状态
    private val readyState = MutableLiveData<Boolean>()

    /**
     * 注册所有必要的观察者和监听器
     */
    private fun registerObservers() {
        // 广告 SDK 回调后刷新设备标识
        AdSdkController.getInstance().addStringListener { p1, p2 ->
            updateIds(p1, p2)
        }

        // 监听用户状态变化
        UserSessionStore.userLiveData.observeForever { model ->
            val hasAccess = UserSessionStore.hasAccountType(model)
            AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 172) + hasAccess)
            // 如果当前处于等待/初始化状态，则更新结果
            if (readyState.value == null || readyState.value == false) {
                readyState.postValue(hasAccess)
            }
        }
    }

    /**
     * 更新并同步 ID 标识
     */
    private fun updateIds(p1: String?, p2: String?) {
        primaryId = DeviceInfo.getIdWithPermission() ?: ""
        secondaryId = DeviceInfo.getCachedMacAddress() ?: ""

        val isValid = primaryId.isNotEmpty() &&
                primaryId != StringDecoder.decode(byteArrayOf(), 17) &&
                primaryId != StringDecoder.decode(byteArrayOf(), 2)

        AppLogger.logWarnMessage(
            StringDecoder.decode(byteArrayOf(), 194) + primaryId +
                TextCipher.decryptString(byteArrayOf(), 212) + secondaryId +
                TextCipher.decryptString(byteArrayOf(), 126) + isValid
        )

        // 尚未就绪时发布校验结果
        if (readyState.value == null || readyState.value == false) {
            readyState.postValue(isValid)
        }

        // 同步到 DataStore
        val store = ParamStore.navigateTo(
            StringDecoder.decode(byteArrayOf(), 83)
        ) as DataStore?
        store?.setStoreKey(primaryId)

        // 打点记录
        EventReporter.reportEvent(
            TextCipher.decryptString(byteArrayOf(), 45),
            hashMapOf(
                TextCipher.decryptString(byteArrayOf(), 142) to primaryId,
                StringDecoder.decode(byteArrayOf(), 9) to isValid.toString()
            )
        )
    }

    // --- 接口方法实现 ---

    override fun onCoreInfoReady(): LiveData<Boolean> {
        // 由 AppStartup 提供核心信息就绪状态
        return AppStartup.getInstanceLazy().observeState()
    }

    override fun setAdId(mac: String) {
        AdSdkController.getInstance().setCustomerId(mac)
    }

    override fun getUserAgent(): String = primaryId

    override fun getToken(): String = secondaryId

    override fun getRegion(): String = RegionInfo.getRegion()

    override fun getVersionCode(): Int = DeviceInfo.getNetworkType()

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            AppLogger.logWarning(
                StringDecoder.decode(byteArrayOf(), 51),
                StringDecoder.decode(byteArrayOf(), 144)
            )
            return TextCipher.decryptString(byteArrayOf(), 255)
        }
        return DeviceInfo.getMarketChannel() ?: ""
    }

    override fun getChannel(): String = DeviceInfo.getChannel()

    override fun getLoadingState(): MutableLiveData<Boolean> = readyState

    override fun refresh() {
        EventManager.getInstance().init()
    }

    override fun reset() {}

    /**
     * 初始化 (SDK 启动入口)
     */
    override fun init(ctx: Context) {
        if (!initialized.compareAndSet(false, true)) return
        appContext = ctx

        EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 71))

        // 启动核心初始化流程
        AppStartup.getInstanceLazy().init(ctx)
        // 注册所有状态监听
        registerObservers()
    }

    override fun setLogLevel(level: Int) {
        EventManager.getInstance().setActiveFlag(level)
    }

    override fun getSdkVersion(): String {
        if (!initialized.get()) {
            AppLogger.logWarning(
                TextCipher.decryptString(byteArrayOf(), 232),
                StringDecoder.decode(byteArrayOf(), 72)
            )
            return TextCipher.decryptString(byteArrayOf(), 102)
        }
        val id = try {
            DeviceInfo.getHashedId() ?: ""
        } catch (ignored: Exception) {
            ""
        }
        // 如果上面的方法返回空，尝试使用备份 Key 获取
        return if (id.isEmpty()) DeviceInfo.getHashedKey() else id
    }

    override fun getDeviceType(): String {
        if (!initialized.get()) {
            AppLogger.logWarning(
                TextCipher.decryptString(byteArrayOf(), 51),
                TextCipher.decryptString(byteArrayOf(), 118)
            )
            return StringDecoder.decode(byteArrayOf(), 250)
        }
        return DeviceInfo.getHashedKey()
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            AppLogger.logWarning(
                StringDecoder.decode(byteArrayOf(), 30),
                TextCipher.decryptString(byteArrayOf(), 57)
            )
            return StringDecoder.decode(byteArrayOf(), 44)
        }
        return DeviceInfo.fetchIdentifier()
    }

    override fun onActivityPaused(a: Activity?) {}
    override fun onActivityResumed(a: Activity?) {}
    override fun onActivityDestroyed(a: Activity?) {}
}
