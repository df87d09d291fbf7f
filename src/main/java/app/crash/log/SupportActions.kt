/*
 * Builds the text for the support, version, privacy and device-info screens and passes each one to
 * Router.navigate inside a RouteRequest with two fixed decoded strings. The getters read AppHolder
 * and AppRuntime again on every access, so no value is cached between calls. The device-info
 * action uses a fixed fallback text when building its text throws.
 */
package app.crash.log

import app.log.AppLogger
import app.base.AppHolder
import app.nav.fragment.Router
import app.bootstrap.runtime.AppRuntime
import app.crypto.text.string.decode.decryptString
import app.security.device.DeviceSafetyChecker
import com.text.codec.StringDecoder
import com.xxz.mfztfd.R
import okio.ByteString.Companion.toByteString

/**
 * 集中管理「支持 / 设备报告」等动作，保持业务代码简洁。
 */
object SupportActions {
    private val appName: String get() =
        AppHolder.getString(R.string.app_name)

    private val cacheKey: String get() =
        AppRuntime.getChannel()

    /**
     * Despite its name, this returns the target SDK level from AppRuntime, and both report
     * builders receive it as their first argument.
     */
    val versionCode: Int get() =
        AppRuntime.getTargetSdk()

    fun showSupportDialog() {
        // The support address is a device property joined straight to a decoded suffix, with no
        // separator added between them.
        val supportUrl = AppRuntime.getDeviceProperty(decryptString(byteArrayOf(), 25)) + decryptString(byteArrayOf(), 126)
        Router.navigate(null, Router.RouteRequest(supportUrl, decryptString(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 146)))
    }

    fun showVersionDialog() {
        val info = DeviceSafetyChecker.buildReport(versionCode, appName, cacheKey)
        Router.navigate(null, Router.RouteRequest(info, StringDecoder.decode(byteArrayOf(), 14), StringDecoder.decode(byteArrayOf(), 14)))
    }

    fun showPrivacyDialog() {
        val info = DeviceSafetyChecker.buildStatusReport(versionCode, appName, cacheKey)
        Router.navigate(null, Router.RouteRequest(info, StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 244)))
    }

    /**
     * 构建设备信息说明并展示。
     */
    fun showDeviceInfoDialog() {
        // Any Exception while reading identifiers, logging or encoding is caught here, so
        // navigation still goes ahead with a fallback text.
        val text = try {
            val deviceInfoMessage =
                // 使用 listOf 构建身份键值对列表
                listOf(
                    decryptString(byteArrayOf(), 6) to AppRuntime.getAppId(),
                    decryptString(byteArrayOf(), 148) to AppRuntime.getDeviceName(),
                    decryptString(byteArrayOf(), 248) to AppRuntime.getDeviceToken()
                )
                    // 转换为键值对字符串列表
                    .map { (key, value) -> "$key=$value" }
                    // 使用分隔符连接所有条目
                    .joinToString(separator = decryptString(byteArrayOf(), 186)) {
                        it // 直接返回已经格式化好的 key=value 字符串
                    }
            // --- 结束组装 ---
            AppLogger.logTraceMessage(decryptString(byteArrayOf(), 97) + deviceInfoMessage)
            // Encodes the UTF-8 bytes of the joined key=value pairs as URL-safe Base64 through
            // Okio, so the text can be placed inside a URL.
            val base64Info = deviceInfoMessage.toByteArray().toByteString().base64Url()
            AppLogger.logTraceMessage(decryptString(byteArrayOf(), 180) + base64Info)
            // The result is a device property, a decoded connector and the encoded info, joined
            // with no further escaping.
            AppRuntime.getDeviceProperty(StringDecoder.decode(byteArrayOf(), 213)) + StringDecoder.decode(byteArrayOf(), 33) + base64Info
        } catch (throwable: Exception) {
            decryptString(byteArrayOf(), 246)
        }
        Router.navigate(null, Router.RouteRequest(text, decryptString(byteArrayOf(), 124), decryptString(byteArrayOf(), 71)))
    }
}
