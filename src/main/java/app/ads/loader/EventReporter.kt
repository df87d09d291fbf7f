/*
 * Implements AdDelegate without loading or showing anything. The lifecycle calls and remove each
 * write one BlockLogger entry against SettingsStore. The query methods return fixed answers.
 * submit and dispatch hand the request straight back through the callback, tagged as
 * AdEventType.EVENT. No state is kept between calls.
 */
package app.ads.loader

import android.content.Context
import app.crypto.text.codec.strings.decryptString
import app.ads.loader.config.AdConfig
import app.ads.loader.config.AdHandle
import app.overlay.base.BaseOverlay
import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.settings.store.SettingsStore
import app.logging.BlockLogger
import app.data.state.Resource
import app.data.state.ResultCallback
import com.strings.decode.StringDecoder

/**
 * Logs events and returns safe defaults.
 */
class EventReporter : AdDelegate {
    override fun remove(str: String) {
        BlockLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 181))
    }

    /**
     * The callback fires synchronously before this returns, so the caller receives its result and
     * then a null handle.
     */
    override fun submit(
        request: PageRequest,
        config: AdConfig,
        callback: ResultCallback<Tagged<PageRequest>>
    ): AdHandle? {
        callback.accept(Tagged(request, AdEventType.EVENT, decryptString(byteArrayOf(), 83)))
        return null
    }

    override fun pause() {
        BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 75), StringDecoder.decode(byteArrayOf(), 231))
    }

    /**
     * Always yields an error Resource, whatever the context or unit name, so no overlay is ever
     * produced.
     */
    override fun observeAd(context: Context, adUnitName: String): Resource<BaseOverlay> {
        return Resource.error(message = StringDecoder.decode(byteArrayOf(), 171))
    }

    override fun start() {
        BlockLogger.log(SettingsStore,
            StringDecoder.decode(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 92))
    }

    override fun stop() {
        BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 54), decryptString(byteArrayOf(), 157))
    }

    /**
     * Zero for every eventName, including unknown ones.
     */
    override fun getCount(eventName: String): Int = 0

    /**
     * Reports through the callback first, then returns false, so callers see both a result and a
     * false return.
     */
    override fun dispatch(
        request: PageRequest,
        callback: ResultCallback<Tagged<PageRequest>>
    ): Boolean {
        callback.accept(Tagged(request, AdEventType.EVENT, decryptString(byteArrayOf(), 105)))
        return false
    }

    override fun destroy() {
        BlockLogger.log(SettingsStore,
            StringDecoder.decode(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 55))
    }

    /**
     * Logs, then answers true for any eventName.
     */
    override fun isLoaded(eventName: String): Boolean {
        BlockLogger.log(SettingsStore,
            StringDecoder.decode(byteArrayOf(), 109), decryptString(byteArrayOf(), 240))
        return true
    }

    override fun resume() {
        BlockLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 30))
    }

    /**
     * Both values are computed once, when the class loads, and exposed to Java as static fields.
     */
    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 127)

        @JvmField
        val cachePrefix = decryptString(byteArrayOf(), 40)
    }
}
