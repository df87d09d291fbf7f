/*
 * Hands out one shared SdkHolder, created lazily when instance is first read, and an
 * AppInfoProvider taken from setInfo when one was given, otherwise from a default.
 */
package app.sdk.holder

import app.device.api.AppInfoProvider
import app.sdk.holder.impl.DeviceInfoImpl
import com.codec.strings.StringDecoder

class SdkHolder {
    // Explicitly set provider; falls back to the default implementation when unset
    private var infoField: AppInfoProvider? = null

    fun getInfo(): AppInfoProvider {
        return infoField ?: loadInfo()
    }

    fun setInfo(value: AppInfoProvider) {
        infoField = value
    }

    private fun loadInfo(): AppInfoProvider {
        return infoLazy.value
    }

    /**
     * Built at most once per holder, on the first getInfo call made while no provider is set.
     */
    private val infoLazy = lazy {
        DeviceInfoImpl()
    }

    companion object {
        @JvmStatic
        val instance: SdkHolder
            get() = holder

        private val holder: SdkHolder by lazy { SdkHolder() }

        @JvmField
        val sdkKey = StringDecoder.decode(byteArrayOf(), 164)
    }
}
