package app.feature.core.session

import app.bootstrap.runtime.AppRuntime
import app.sdk.holder.SdkHolder
import app.session.cache.SessionRepository

/** The session values the app server's requests carry (RequestSigner), read from the device-info provider and the session. */
object AdSession {
    val deviceInfo: DeviceInfo = DeviceInfo()

    class DeviceInfo internal constructor() {
        private fun info() = SdkHolder.instance.getInfo()
        fun getUserAgent(): String = info().getUserAgent()
        fun getToken(): String = info().getToken()
        fun getAppId(): String = AppRuntime.getAppId()
        /** No user account exists in the app: no user id. */
        fun getUserId(): String = ""
        fun getChannel(): String = info().getChannel()
        fun getDeviceId(): String = info().getDeviceId()
        fun getOaid(): String = info().getOaid()
        fun getClientInfo(): String = info().getVersionCode().toString()
        fun getRegion(): String = info().getRegion()
        /** The session token the server gave, or empty before one. */
        fun getSessionId(): String = SessionRepository.getInstance().getToken()?.getTokenType().orEmpty()
    }
}
