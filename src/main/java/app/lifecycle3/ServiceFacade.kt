/*
 * Implements AdDelegate by passing lifecycle calls to ad SDK singletons and by resolving ad
 * requests against the current rule list from ConfigManager.factory. dispatch, submit, observeAd
 * and getCount share one lookup: currentRules(), then findEntry(key, 0). Either step returning
 * null ends in a logged warning and a failure result, not an exception. A found entry is handed to
 * a PendingTask, a returned BaseListFragment, an AdLifecycleObserver wrapping a cached
 * MediaAdView, or AdPreloadCache's ready count. isLoaded checks AdManager registration and, when
 * registered, also starts a dispatch whose outcome goes to ResultLogger.
 */
package app.lifecycle3

import android.content.Context
import android.text.TextUtils
import ads.lifecycle.loader.AppContextHolder
import app.ads.loader.AdDelegate
import app.ads.loader.ConfigManager
import app.overlay.base.BaseOverlay
import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.cache.pages.RuleList
import app.cache.pages.RuleTriple
import app.ads.loader.AdManager
import app.ads.loader.config.AdConfig
import app.ads.loader.config.AdHandle
import app.settings.store.SettingsStore
import app.data.state.Resource
import app.data.state.ResultCallback
import app.ads.view2.MediaAdView
import app.core.ads.lifecycle.BaseListFragment
import ad.lifecycle.AdLifecycleObserver
import ads.api.format.AdPreloadCache
import ads.api.format.PendingTask
import app.crypto.text.cipher.TextCipher
import ad.box.util.AdLoader
import ad.banner.AdManager2
import ad.banner.AdManager as BoxManager
import app.telemetry.report.AdSdkController
import app.util.PrefsUtils
import com.strings.codec.StringDecoder

class ServiceFacade : AdDelegate {

    companion object {
        /**
         * Decoded once, when the companion object is initialised.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 235)
    }

    override fun resume() {
        // BoxManager is the import alias for ad.banner.AdManager, which is a different class from
        // the app.ads.loader.AdManager used in isLoaded.
        BoxManager.getInstance().loadAllAD()
    }

    override fun pause() {
        AdSdkController.getInstance().closeAd()
    }

    override fun stop() {
        AdSdkController.getInstance().stopAds()
    }

    override fun start() {
        // Read before initialisation, with an empty default, so a missing preference and an empty
        // one are handled the same way.
        val str = PrefsUtils.getString(
            TextCipher.decryptString(byteArrayOf(), 123),
            StringDecoder.decode(byteArrayOf(), 21),
            ""
        )
        // The box manager is initialised with the application context on every start, whether or
        // not settings are loaded afterwards.
        BoxManager.getInstance().applicationOnCreate(AppContextHolder.context)
        // Settings are loaded only when the stored string is empty or absent.
        if (TextUtils.isEmpty(str)) {
            AdLoader.loadSettings()
        }
    }

    /**
     * Returns true only when a PendingTask was started. On false, the callback has already
     * received a FAILED Tagged carrying the same element, so callers should not report that
     * failure again.
     */
    override fun dispatch(element: PageRequest, resultCallback: ResultCallback<Tagged<PageRequest>>): Boolean {
        val entry: RuleList? = ConfigManager.factory.currentRules()

        if (entry == null) {
            SettingsStore.warn(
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

        val key: String = element.url
        // The lookup uses the request's url as the key. Every lookup in this class passes 0 as the
        // second argument.
        val adKey: RuleTriple? = entry.findEntry(key, 0)

        if (adKey == null) {
            SettingsStore.warn(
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

        // The task takes ownership of the callback, so a success result comes from the task, not
        // from this method.
        PendingTask(element, adKey, resultCallback).reset()
        return true
    }

    // Logs the results of requests started by isLoaded
    object ResultLogger : ResultCallback<Tagged<PageRequest>> {
        override fun accept(tagged: Tagged<PageRequest>) {
            SettingsStore.debug(
                TextCipher.decryptString(byteArrayOf(), 134),
                TextCipher.decryptString(byteArrayOf(), 41) + tagged
            )
        }
    }

    /**
     * The result reflects registration only. The boolean returned by dispatch is discarded, so
     * true does not mean that a task was started.
     */
    override fun isLoaded(code: String): Boolean {
        val registry = AdManager.getInstance()
        val registered = registry.hasEntries(code)
        if (!registered) {
            val msg = TextCipher.decryptString(byteArrayOf(), 203)
            val logMsg = TextCipher.decryptString(byteArrayOf(), 222) + code + TextCipher.decryptString(byteArrayOf(), 156)
            SettingsStore.warn(msg, logMsg)
        } else {
            dispatch(
                PageRequest(code),
                ResultLogger
            )
        }
        return registered
    }

    /**
     * Returns null in three cases: no rule list, no entry for request.url, or start(format)
     * returning false. In each case the callback first receives a FAILED Tagged. On success the
     * BaseListFragment itself is returned as the AdHandle.
     */
    override fun submit(
        request: PageRequest,
        format: AdConfig,
        callback: ResultCallback<Tagged<PageRequest>>
    ): AdHandle? {
        val entry: RuleList? = ConfigManager.factory.currentRules()
        if (entry == null) {
            SettingsStore.warn(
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
        val label: String = request.url
        val ruleEntry: RuleTriple? = entry.findEntry(label, 0)
        if (ruleEntry == null) {
            SettingsStore.warn(
                StringDecoder.decode(byteArrayOf(), 189),
                StringDecoder.decode(byteArrayOf(), 171) + request.url + TextCipher.decryptString(byteArrayOf(), 153)
            )
            callback.accept(
                Tagged<PageRequest>(
                    request,
                    AdEventType.FAILED,
                    TextCipher.decryptString(byteArrayOf(), 217) + request.url + StringDecoder.decode(byteArrayOf(), 27)
                )
            )
            return null
        }
        val pendingTask = BaseListFragment(
            request,
            ruleEntry,
            callback
        )
        // The fragment is created before the format is applied. A false result from start means it
        // did not begin, so it is not returned.
        if (!pendingTask.start(format)) {
            SettingsStore.warn(
                TextCipher.decryptString(byteArrayOf(), 152),
                TextCipher.decryptString(byteArrayOf(), 19) + request.url + TextCipher.decryptString(byteArrayOf(), 252)
            )
            callback.accept(
                Tagged<PageRequest>(
                    request,
                    AdEventType.FAILED,
                    StringDecoder.decode(byteArrayOf(), 200) + request.url + TextCipher.decryptString(byteArrayOf(), 255)
                )
            )
            return null
        }
        return pendingTask
    }

    /**
     * Each failure becomes Resource.error rather than a callback. The three error cases are: no
     * rule list, no entry for code, and no cached ad.
     */
    override fun observeAd(context: Context, code: String): Resource<BaseOverlay> {
        var existing: Resource<BaseOverlay>? = null

        val setSetting: RuleList? = ConfigManager.factory.currentRules()

        if (setSetting == null) {
            existing = Resource.error(message = TextCipher.decryptString(byteArrayOf(), 6))
        } else {
            val setting: RuleTriple? = setSetting.findEntry(code, 0)

            if (setting == null) {
                existing = Resource.error(message = StringDecoder.decode(byteArrayOf(), 244) + code + StringDecoder.decode(byteArrayOf(), 69))
            } else {
                // A null result means the preload cache has no ad ready for this entry.
                val controller: MediaAdView? = AdPreloadCache.getInstance().fetchAd(setting)

                if (controller == null) {
                    existing = Resource.error(message = StringDecoder.decode(byteArrayOf(), 26))
                } else {
                    // The observer is bound to the caller's context and is given the ad before it
                    // is wrapped, so the Resource holds an overlay that is already loaded.
                    val adLifecycleObserver = AdLifecycleObserver(context)
                    adLifecycleObserver.loadAd(controller)
                    existing = Resource.success<BaseOverlay>(adLifecycleObserver)
                }
            }
        }
        // Each branch above assigns existing, so this default is returned only if the assigned
        // value is null.
        return existing ?: Resource.error(message = TextCipher.decryptString(byteArrayOf(), 104))
    }

    override fun destroy() {
        AdSdkController.getInstance().flushAds()
    }

    override fun remove(apiKey: String) {
        val adManager = AdManager2.shared()
        // Nothing is removed here; the key is only passed to sendTrackingEvent.
        adManager.sendTrackingEvent(apiKey)
    }

    /**
     * Returns 0 both when lookup fails and when nothing is ready, so callers cannot tell these
     * cases apart from the count alone.
     */
    override fun getCount(code: String): Int {
        val setSettings: RuleList? = ConfigManager.factory.currentRules()
        if (setSettings == null) {
            SettingsStore.warn(
                TextCipher.decryptString(byteArrayOf(), 151),
                StringDecoder.decode(byteArrayOf(), 224)
            )
            return 0
        }
        val ruleEntry: RuleTriple? = setSettings.findEntry(code, 0)
        if (ruleEntry == null) {
            SettingsStore.warn(
                StringDecoder.decode(byteArrayOf(), 26),
                TextCipher.decryptString(byteArrayOf(), 41)
            )
            return 0
        }
        // The count comes from the preload cache for the resolved entry, not from the code string
        // directly.
        return AdPreloadCache.getInstance().getReadyCount(ruleEntry)
    }

}
