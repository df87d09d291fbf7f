package app.device.info.provider

import app.sdk.holder.SdkHolder

/** The device id as the device-info provider held by [SdkHolder] gives it. */
class DeviceIdProvider private constructor() {
    fun getDeviceId(): String = SdkHolder.instance.getInfo().getDeviceId()

    companion object {
        private val holder by lazy { DeviceIdProvider() }

        @JvmStatic
        fun getInstance(): DeviceIdProvider = holder
    }
}
