package app.assets.picker.core.config

import ads.config.remote.AdConfig
import ads.config.remote.AdSettings
import ads.config.remote.AppConfig
import ads.config.remote.MessageInfo
import ads.config.remote.RefreshConfig
import ads.config.remote.SdkConfig

/** The app's configs as the diagnostics summary page shows them: a view over the ones the app holds. */
class CommonConfig(val appConfig: AppConfig?, val adSettings: AdSettings?) {
    val sdkConfig: SdkConfig? get() = appConfig?.sdkConfig
    val adConfig: AdConfig? = null
    val refreshConfig: RefreshConfig? = null
    val messages: List<MessageInfo>? = null
    val initStatus: InitStatus? = null

    class InitStatus(val state: Int = 0, val names: List<String>? = null)
}
