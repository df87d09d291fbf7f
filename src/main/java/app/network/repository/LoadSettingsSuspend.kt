/*
 * Fetches remote config, copies selected values onto a PrivacyConfig and hands the result back
 * through a LiveData. loadSettings starts the fetch, and its callback applySettings updates the
 * config, reports events, then posts a success result. If loading or starting the fetch throws, an
 * error result is posted instead. The caller gets whichever value the LiveData emits first.
 */
package app.network.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ads.config.RemoteConfig
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.config.parse.PrivacyConfig
import app.crypto.text.decryptString
import app.network.model.ApiResponse
import com.lib.strings.StringDecoder
import kotlinx.coroutines.flow.first

object LoadSettingsSuspend {

    /**
     * Fetch remote config and apply into PrivacyConfig.
     *
     * @param config Base privacy config to enrich
     * @param data LiveData to post the result to
     * @return First result posted to [data]
     */
    suspend fun loadSettings(
        config: PrivacyConfig,
        data: MutableLiveData<ApiResponse<PrivacyConfig>>
    ): ApiResponse<PrivacyConfig> {

        // Exceptions from load or from starting fetch become an error result posted to data, so
        // the await below still receives a value.
        try {
            val dataKey = RemoteConfig.load()
            // Apply remote config values to local PrivacyConfig
            dataKey.fetch {
                applySettings(config, data, it)
            }
        } catch (e: Exception) {
            data.postValue(ApiResponse.error(message = e.message.toString()))
        }
        // If data already holds a value, asFlow emits it at once, so that earlier value can be
        // returned instead of this fetch's result.
        return data.asFlow().first()
    }

    private fun applySettings(
        config: PrivacyConfig,
        data: MutableLiveData<ApiResponse<PrivacyConfig>>,
        i: Int
    ) {

        // The tag becomes the variant key only when it is non-empty, and an extra event is
        // reported when it equals one specific decrypted value.
        val tag = RemoteConfig.load().getConfigValue(StringDecoder.decode(byteArrayOf(), 176))
        if (tag.isNotEmpty()) {
            if (tag == decryptString(byteArrayOf(), 218)) {
                EventReporter.reportEvent(
                    StringDecoder.decode(byteArrayOf(), 242), mapOf(
                        decryptString(byteArrayOf(), 106) to
                         AppRuntime.getInstance().getDeviceInfoInstance().observeCount(),
                        StringDecoder.decode(byteArrayOf(), 117) to StringDecoder.decode(byteArrayOf(), 251)
                    )
                )
            }
            config.setVariantKey(tag)
        }
        // A missing or non-numeric mode becomes null and counts as 1, which picks the first
        // branch; "0" or "-3" picks the second.
        val mode = RemoteConfig.load().getConfigValue(StringDecoder.decode(byteArrayOf(), 203)).toIntOrNull()
        if ((mode ?: 1) >0){
            config.setShowPrivacy(decryptString(byteArrayOf(), 56))
        }else{
            config.setShowPrivacy(decryptString(byteArrayOf(), 132))
        }

        // Each nested value overwrites config only when it is non-empty, so blank remote entries
        // keep the existing settings.
        val wallpaper = RemoteConfig.load().getNestedConfigValue(decryptString(byteArrayOf(), 81))
        if (wallpaper.isNotEmpty()) config.setShowWallpaper(wallpaper)

        val permission = RemoteConfig.load().getNestedConfigValue(StringDecoder.decode(byteArrayOf(), 155))
        if (permission.isNotEmpty()) config.setShowPermission(permission)

        val widget = RemoteConfig.load().getNestedConfigValue(StringDecoder.decode(byteArrayOf(), 32))
        if (widget.isNotEmpty()) config.setShowWidget(widget)

        val extraFlag = RemoteConfig.load().getNestedConfigValue(StringDecoder.decode(byteArrayOf(), 191))
        if (extraFlag.isNotEmpty()) config.setExtraFlag(extraFlag)

        // This event is reported even when extraFlag is empty.
        EventReporter.reportEvent(
            StringDecoder.decode(byteArrayOf(), 231), mapOf(decryptString(byteArrayOf(), 32) to extraFlag)
        )

        // Posted last so that observers and the awaiting loadSettings see the fully updated
        // config.
        data.postValue(ApiResponse.success(config))
    }

}
