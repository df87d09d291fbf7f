package app.lifecycle3

import android.content.Context
import android.text.TextUtils
import app.ads.api.context.AppHolder
import app.ads.loader.AdDelegate
import app.ads.api.loader.core.KeyRegistry
import app.ads.loader.ConfigManager
import app.ads.api.loader.core.model.AdContainer
import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.cache.pages.RuleList
import app.cache.pages.RuleTriple
import app.ads.api.loader.core.result.LoadFormat
import app.ads.api.loader.core.result.LoadResult
import app.settings.store.SettingsStore
import app.ads.api.loader.logging.logDebug
import app.ads.api.loader.logging.logWarning
import app.data.state.Resource
import app.data.state.ResultCallback
import app.ads.display.lifecycle.controller.AdController
import ad.lifecycle.AdLifecycleObserver
import ads.api.format.AdPreloadCache
import ads.api.format.PendingTask
import app.crypto.text.cipher.TextCipher
import app.sdk.banner.loader.AdLoader
import ad.banner.AdManager2
import app.telemetry.report.AdSdkController
import app.util.PrefsUtils
import com.strings.codec.StringDecoder

class ServiceFacade : AdDelegate {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 235)
    }

    override fun resetState() {
        AdLoader.getSingleton().loadAndShowAd()
    }

    override fun startSync() {
        AdSdkController.getInstance2().closeAd()
    }

    override fun stopSync() {
        AdSdkController.getInstance2().stopAds()
    }

    override fun initSession() {
        val str = PrefsUtils.getString(
            TextCipher.decryptString(byteArrayOf(), 123),
            StringDecoder.decode(byteArrayOf(), 21),
            ""
        )
        val adLoader = AdLoader.getSingleton()
        adLoader.loadAssetXml(AppHolder.application)
        if (TextUtils.isEmpty(str)) {
            AdLoader.getSingleton().sendDeviceInfo(AppHolder.application)
        }
    }

    override fun dispatchRequest(element: PageRequest, resultCallback: ResultCallback<Tagged<PageRequest>>): Boolean {
        val entry: RuleList? = ConfigManager.factory.currentRules()

        if (entry == null) {
            SettingsStore.logWarning(
                StringDecoder.decode(byteArrayOf(), 236),
                TextCipher.decryptString(byteArrayOf(), 202)
            )
            resultCallback.accept(
                Tagged<PageRequest>(
                    element,
                    AdEventType.FAILED,
                    TextCipher.decryptString(byteArrayOf(), 74)
                )
            )
            return false
        }

        val key: String = element.getLabel()
        val adKey: RuleTriple? = entry.findEntry(key, 0)

        if (adKey == null) {
            SettingsStore.logWarning(
                StringDecoder.decode(byteArrayOf(), 103),
                StringDecoder.decode(byteArrayOf(), 183) + key + StringDecoder.decode(byteArrayOf(), 128)
            )
            resultCallback.accept(
                Tagged<PageRequest>(
                    element,
                    AdEventType.FAILED,
                    TextCipher.decryptString(byteArrayOf(), 145) + key + StringDecoder.decode(byteArrayOf(), 38)
                )
            )
            return false
        }

        PendingTask(element, adKey, resultCallback).reset()
        return true
    }

    // Logs the results of requests started by submitPath
    object ResultLogger : ResultCallback<Tagged<PageRequest>> {
        override fun accept(tagged: Tagged<PageRequest>) {
            SettingsStore.logDebug(
                TextCipher.decryptString(byteArrayOf(), 134),
                TextCipher.decryptString(byteArrayOf(), 41) + tagged
            )
        }
    }

    override fun submitPath(code: String): Boolean {
        val registry = KeyRegistry.getInstance()
        val registered = registry.isRegistered(code)
        if (!registered) {
            val msg = TextCipher.decryptString(byteArrayOf(), 203)
            val logMsg = TextCipher.decryptString(byteArrayOf(), 222) + code + TextCipher.decryptString(byteArrayOf(), 156)
            SettingsStore.logWarning(msg, logMsg)
        } else {
            dispatchRequest(
                PageRequest(code),
                ResultLogger
            )
        }
        return registered
    }

    override fun createTask(
        request: PageRequest,
        format: LoadFormat,
        callback: ResultCallback<Tagged<PageRequest>>
    ): LoadResult? {
        val entry: RuleList? = ConfigManager.factory.currentRules()
        if (entry == null) {
            SettingsStore.logWarning(
                TextCipher.decryptString(byteArrayOf(), 204),
                TextCipher.decryptString(byteArrayOf(), 232)
            )
            callback.accept(
                Tagged<PageRequest>(
                    request,
                    AdEventType.FAILED,
                    TextCipher.decryptString(byteArrayOf(), 248)
                )
            )
            return null
        }
        val label: String = request.getLabel()
        val ruleEntry: RuleTriple? = entry.findEntry(label, 0)
        if (ruleEntry == null) {
            SettingsStore.logWarning(
                StringDecoder.decode(byteArrayOf(), 189),
                StringDecoder.decode(byteArrayOf(), 171) + request.getLabel() + TextCipher.decryptString(byteArrayOf(), 153)
            )
            callback.accept(
                Tagged<PageRequest>(
                    request,
                    AdEventType.FAILED,
                    TextCipher.decryptString(byteArrayOf(), 217) + request.getLabel() + StringDecoder.decode(byteArrayOf(), 27)
                )
            )
            return null
        }
        val pendingTask = SessionChannel(
            request,
            ruleEntry,
            callback
        )
        if (!pendingTask.prepare(format)) {
            SettingsStore.logWarning(
                TextCipher.decryptString(byteArrayOf(), 152),
                TextCipher.decryptString(byteArrayOf(), 19) + request.getLabel() + TextCipher.decryptString(byteArrayOf(), 252)
            )
            callback.accept(
                Tagged<PageRequest>(
                    request,
                    AdEventType.FAILED,
                    StringDecoder.decode(byteArrayOf(), 200) + request.getLabel() + TextCipher.decryptString(byteArrayOf(), 255)
                )
            )
            return null
        }
        return pendingTask
    }

    override fun createLoader(context: Context, code: String): Resource<AdContainer> {
        var existing: Resource<AdContainer>? = null

        val setSetting: RuleList? = ConfigManager.factory.currentRules()

        if (setSetting == null) {
            existing = Resource.error(message = TextCipher.decryptString(byteArrayOf(), 6))
        } else {
            val setting: RuleTriple? = setSetting.findEntry(code, 0)

            if (setting == null) {
                existing = Resource.error(message = StringDecoder.decode(byteArrayOf(), 244) + code + StringDecoder.decode(byteArrayOf(), 69))
            } else {
                val controller: AdController? = AdPreloadCache.shared.getAvailableAds().fetchAd(setting)

                if (controller == null) {
                    existing = Resource.error(message = StringDecoder.decode(byteArrayOf(), 26))
                } else {
                    val adLifecycleObserver = AdLifecycleObserver(context)
                    adLifecycleObserver.loadAd(controller)
                    existing = Resource.success<AdContainer>(adLifecycleObserver)
                }
            }
        }
        return existing ?: Resource.error(message = TextCipher.decryptString(byteArrayOf(), 104))
    }

    override fun flushQueue() {
        AdSdkController.getInstance2().flushAds()
    }

    override fun registerKey(apiKey: String) {
        val adManager = AdManager2.shared()
        adManager.sendTrackingEvent(apiKey)
    }

    override fun queryStatus(code: String): Int {
        val setSettings: RuleList? = ConfigManager.factory.currentRules()
        if (setSettings == null) {
            SettingsStore.logWarning(
                TextCipher.decryptString(byteArrayOf(), 151),
                StringDecoder.decode(byteArrayOf(), 224)
            )
            return 0
        }
        val ruleEntry: RuleTriple? = setSettings.findEntry(code, 0)
        if (ruleEntry == null) {
            SettingsStore.logWarning(
                StringDecoder.decode(byteArrayOf(), 26),
                TextCipher.decryptString(byteArrayOf(), 41)
            )
            return 0
        }
        return AdPreloadCache.shared.getAvailableAds().getReadyCount(ruleEntry)
    }

}
