/*
 * Runs one ad unit for a lifecycle owner. A Builder collects suspend handlers per AdEvent in two
 * maps: one runs as soon as an event arrives, the other only once the owner is resumed. The
 * Builder then hands these maps to the session and starts initAd, loadAd or showAd. Every result
 * is routed through a ResultForwarder back into dispatchEvent, which runs the matching handlers on
 * the owner's lifecycleScope. Because the owner is held weakly, events that arrive after it has
 * been collected are dropped.
 */
package app.ads.lifecycle.scoped.loader

import android.app.Activity
import android.content.Context
import ads.lifecycle.loader.AdEvent
import ads.lifecycle.loader.AppContextHolder
import ads.lifecycle.loader.ResultForwarder
import ads.lifecycle.loader.UrlLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.loader.AdManager
import app.ads.loader.ConfigManager
import app.ads.loader.config.AdConfig
import app.ads.nativead.view.impl.adapter.NativeAdAdapter
import app.cache.pages.PageRequest
import app.ads.ui.card.AdViewBinder
import app.ads.ui.card.CloseableAd
import app.crypto.text.codec.core.decryptString
import app.log.AppLogger
import com.l.y.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only the nested Builder can create a session, and it sets ownerRef in its init block before any
 * other member is used.
 */
class AdSession private constructor() {

    /**
     * Held weakly so a pending ad callback does not keep an Activity or Fragment alive.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>

    // Both maps are created on first access.
    private var callbacks: EnumMap<AdEvent, suspend (PageRequest) -> Unit>? = null
        get() {
            if (field == null) field = EnumMap(AdEvent::class.java)
            return field
        }

    // Invoked once the owner is resumed.
    private var fallbackCallbacks: EnumMap<AdEvent, suspend (PageRequest) -> Unit>? = null
        get() {
            if (field == null) field = EnumMap(AdEvent::class.java)
            return field
        }

    private var adView: AdViewBinder? = null
    private lateinit var adUnitId: String
    private lateinit var config: AdConfig
    private var enabled: Boolean = false
    private var ready: Boolean = false

    /**
     * Uses the Activity itself or the Fragment's requireContext(), which throws if the Fragment is
     * detached. Otherwise, including when the weak reference has been cleared, it falls back to
     * the app-wide holder.
     */
    private val context: Context
        get() {
            val owner = ownerRef.get()
            return when (owner) {
                is Activity -> owner
                is Fragment -> owner.requireContext()
                else -> AppContextHolder.context
            }
        }

    /**
     * Whatever rule is found, this logs and returns false, so loadAd and showAd always take their
     * other branches.
     */
    private val isAdFree: Boolean
        get() {
            val type = ConfigManager.instance.findMatchedRule(adUnitId)?.type
            AppLogger.logInfoTagged(decryptString(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 84) + "false]")
            return false
        }

    /**
     * With a positive cached count for this unit, LOADED and then LOAD_COMPLETED are reported at
     * once. With a count of 0, prefetchPage runs and its results arrive later through
     * dispatchEvent.
     */
    private fun loadAd() {
        if (isAdFree) {
            dispatchEvent(adUnitId, AdEvent.LOADED, PageRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.LOAD_COMPLETED, PageRequest(adUnitId))
        } else if (AdManager.holder.getInstance().getCount(adUnitId) > 0) {
            AppLogger.logInfoTagged(StringDecoder.decode(byteArrayOf(), 117), StringDecoder.decode(byteArrayOf(), 246))
            dispatchEvent(adUnitId, AdEvent.LOADED, PageRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.LOAD_COMPLETED, PageRequest(adUnitId))
        } else {
            UrlLauncher.prefetchPage(adUnitId, ResultForwarder(adUnitId, ::dispatchEvent))
        }
    }

    /**
     * In the ad-free branch the events are reported in the order a real display would produce
     * them: SHOWN, REWARDED, CLOSED.
     */
    private fun showAd() {
        if (isAdFree) {
            dispatchEvent(adUnitId, AdEvent.SHOWN, PageRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.REWARDED, PageRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.CLOSED, PageRequest(adUnitId))
        } else {
            UrlLauncher.openUrlAsync(context, adUnitId, true, ResultForwarder(adUnitId, ::dispatchEvent))
        }
    }

    /**
     * Reads config, so only build, which sets it, may call this.
     */
    private fun initAd() {
        if (adView == null) {
            AppLogger.logError(decryptString(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 7))
            adView = NativeAdAdapter()
        }
        val view = adView
        // Any previous ad held by the binder is closed before a new request is created for it.
        if (view is CloseableAd) view.closeAd()

        AppLogger.logInfoTagged(decryptString(byteArrayOf(), 151), decryptString(byteArrayOf(), 139) + adUnitId + "]")

        // If the owner was collected, ownerRef.get() passes null here.
        AdManager.holder.getInstance().createRequest(adUnitId, config, ownerRef.get(), adView, callback = ResultForwarder(adUnitId, ::dispatchEvent))
    }

    /**
     * Main.immediate runs the handler without re-posting when already on the main thread.
     * whenResumed suspends until RESUMED; if the owner is destroyed first, the scope is cancelled
     * and the fallback handler never runs. Example: LOADED arriving while paused runs the direct
     * handler now and the fallback handler after resume.
     */
    private fun dispatchEvent(adId: String, event: AdEvent, request: PageRequest) {
        AppLogger.logInfoTagged(decryptString(byteArrayOf(), 140), decryptString(byteArrayOf(), 9) + adId + decryptString(byteArrayOf(), 31) + event + "]")
        val owner = ownerRef.get() ?: return
        owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            callbacks?.get(event)?.invoke(request)
            owner.whenResumed { fallbackCallbacks?.get(event)?.invoke(request) }
        }
    }

    open class Builder(owner: LifecycleOwner) {
        private val adSession: AdSession = AdSession()
        /**
         * listeners feed callbacks (direct handlers) and handlers feed fallbackCallbacks (run once
         * resumed). Both are created only when first needed.
         */
        private val listeners = lazy { EnumMap<AdEvent, suspend (PageRequest) -> Unit>(AdEvent::class.java) }
        private val handlers = lazy { EnumMap<AdEvent, suspend (PageRequest) -> Unit>(AdEvent::class.java) }

        init {
            adSession.ownerRef = WeakReference(owner)
        }

        fun setAdView(view: AdViewBinder): Builder {
            adSession.adView = view
            return this
        }

        /**
         * Each register method writes one event into one map. Several share a slot, for example
         * CLOSED in listeners via onLoad and onAll, so the last registration replaces the earlier
         * one.
         */
        fun onLoad(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.CLOSED, f = f)

        fun build(adId: String, config: AdConfig) {
            adSession.adUnitId = adId
            adSession.config = config
            // The session gets the same EnumMap instances, so handlers registered after build are
            // still seen by later dispatches.
            adSession.callbacks = listeners.value
            adSession.fallbackCallbacks = handlers.value
            adSession.initAd()
        }

        fun onAll(f: suspend (PageRequest) -> Unit): Builder {
            put(AdEvent.CLOSED, f = f)
            put(AdEvent.SHOW_FAILED, f = f)
            return this
        }

        fun onFallback(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.LOAD_COMPLETED, true, f)

        fun onAllFallbacks(f: suspend (PageRequest) -> Unit): Builder {
            put(AdEvent.CLOSED, true, f)
            put(AdEvent.SHOW_FAILED, true, f)
            return this
        }

        fun onClose(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.LOAD_COMPLETED, f = f)

        fun onDismiss(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.LOAD_FAILED, f = f)

        fun onError(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.CLOSED, true, f)

        fun onRewarded(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.REWARDED, true, f)

        fun onImpression(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.REWARDED, f = f)

        fun onExpired(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.LOADED, true, f)

        fun onPreload(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.SHOWN, f = f)

        fun onStart(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.LOAD_FAILED, true, f)

        fun onLoadFallback(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.LOADED, f = f)

        fun setDebug(enabled: Boolean): Builder {
            adSession.enabled = enabled
            return this
        }

        fun onReady(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.SHOWN, true, f)

        /**
         * Does not set config, which the show path never reads.
         */
        fun showAd(adId: String) {
            adSession.adUnitId = adId
            adSession.callbacks = listeners.value
            adSession.fallbackCallbacks = handlers.value
            adSession.showAd()
        }

        fun loadAd(adId: String) {
            adSession.adUnitId = adId
            adSession.callbacks = listeners.value
            adSession.fallbackCallbacks = handlers.value
            adSession.loadAd()
        }

        fun onOpened(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.SHOW_FAILED, f = f)

        fun onFallbackOpened(f: suspend (PageRequest) -> Unit): Builder = put(AdEvent.SHOW_FAILED, true, f)

        /**
         * fallback chooses the map. Setting a key that already exists in the EnumMap overwrites
         * it, so each event has at most one handler per map.
         */
        private fun put(e: AdEvent, fallback: Boolean = false, f: suspend (PageRequest) -> Unit): Builder {
            if (fallback) {
                handlers.value[e] = f
            } else {
                listeners.value[e] = f
            }
            return this
        }
    }

    companion object {
        private val TAG = decryptString(byteArrayOf(), 167)
    }
}
