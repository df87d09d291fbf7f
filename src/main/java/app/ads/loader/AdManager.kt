/*
 * Gives the process one entry point for ad requests by forwarding every AdDelegate call to the
 * delegate returned by getOrCreate(), which createValue() supplies as an EventReporter. Calls that
 * carry a key or request write it to BlockLogger before forwarding. The convenience loaders build
 * a PageRequest from a key and an optional lifecycle owner, then pass it through submit, which
 * hands each result to the caller and then to AdRepository's interceptors. sendRequest and tryShow
 * call the delegate's dispatch directly, so they skip this class's own dispatch logging.
 */
package app.ads.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.loader.config.AdConfig
import app.ads.loader.config.AdHandle
import app.ads.ui.card.AdViewBinder
import app.base.info.LazyValue
import app.cache.pages.PageRequest
import app.crypto.text.decryptString
import app.data.state.Resource
import app.data.state.ResultCallback
import app.logging.BlockLogger
import app.overlay.base.BaseOverlay
import app.overlay.base.Tagged
import app.ui.overlay.target.ActivityTarget
import app.ui.overlay.target.ViewGroupTarget
import com.lib.util.StringDecoder

/**
 * Is both the lazy holder of the delegate and an AdDelegate itself, so it can stand wherever a
 * delegate is expected while the work runs in the wrapped instance.
 */
class AdManager private constructor() : LazyValue<AdDelegate>(), AdDelegate {
    companion object {
        /**
         * Built on first access through getInstance or Holder. Kotlin's lazy is synchronized by
         * default, so concurrent first calls get the same object.
         */
        private val lazyInstance: AdManager by lazy { AdManager() }

        /**
         * Default placement key that loadAd observes.
         */
        @JvmField
        val LABEL: String = StringDecoder.decode(byteArrayOf(), 240)

        @JvmStatic
        fun getInstance(): AdManager {
            return lazyInstance
        }

        /** The same instance, as `AdManager.holder.instance` / `AdManager.holder.getInstance()`. */
        @JvmField
        val holder = Holder
    }

    object Holder {
        /**
         * Renamed because the property's default JVM getter, getInstance(), would clash with the
         * function declared below.
         */
        @get:JvmName("instanceValue")
        val instance: AdManager get() = getInstance()

        fun getInstance(): AdManager = AdManager.getInstance()
    }

    override fun createValue(): AdDelegate {
        return EventReporter()
    }

    override fun start() {
        getOrCreate().start()
    }

    override fun pause() {
        getOrCreate().pause()
    }

    override fun resume() {
        getOrCreate().resume()
    }

    override fun destroy() {
        getOrCreate().destroy()
    }

    override fun stop() {
        getOrCreate().stop()
    }

    override fun isLoaded(str: String): Boolean {
        return getOrCreate().isLoaded(str)
    }

    override fun getCount(str: String): Int {
        // Runs on every count query, including those made through hasEntries and getReadyCount.
        BlockLogger.log(StringDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 183) + str)
        return getOrCreate().getCount(str)
    }

    override fun remove(str: String) {
        getOrCreate().remove(str)
    }

    fun sendRequest(key: String, timestamp: Long, callback: ResultCallback<Tagged<PageRequest>>): Boolean {
        BlockLogger.log(
            StringDecoder.decode(byteArrayOf(), 90),
            decryptString(byteArrayOf(), 224) + key + decryptString(byteArrayOf(), 114) + timestamp
        )
        val pageRequest = PageRequest(key)
        pageRequest.timestamp = timestamp
        // Calls the delegate's dispatch, not this class's override, so only the log entry above is
        // written.
        return getOrCreate().dispatch(pageRequest, callback)
    }

    override fun dispatch(pageRequest: PageRequest, callback: ResultCallback<Tagged<PageRequest>>): Boolean {
        BlockLogger.log(decryptString(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 152) + pageRequest.url)
        return getOrCreate().dispatch(pageRequest, callback)
    }

    override fun observeAd(context: Context, key: String): Resource<BaseOverlay> {
        BlockLogger.log(decryptString(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 229) + key)
        return getOrCreate().observeAd(context, key)
    }

    override fun submit(pageRequest: PageRequest, adConfig: AdConfig, callback: ResultCallback<Tagged<PageRequest>>): AdHandle? {
        BlockLogger.log(decryptString(byteArrayOf(), 197), decryptString(byteArrayOf(), 189) + pageRequest)
        // Hands the result to the caller first, then to every registered interceptor.
        return getOrCreate().submit(pageRequest, adConfig, object : ResultCallback<Tagged<PageRequest>> {
            override fun accept(tagged: Tagged<PageRequest>) {
                callback.accept(tagged)
                // The interceptor list is read at each delivery, so interceptors registered after
                // submit still receive later results.
                for (interceptor in AdRepository.getInstance().interceptors) {
                    interceptor.accept(tagged)
                }
            }
        })
    }

    fun tryShow(str: String, callback: ResultCallback<Tagged<PageRequest>>): Boolean {
        BlockLogger.log(decryptString(byteArrayOf(), 84), decryptString(byteArrayOf(), 96) + str)
        return getOrCreate().dispatch(PageRequest(str), callback)
    }

    fun isPending(str: String): Boolean {
        // Returns whatever the delegate's dispatch returns. The result events reach only
        // LogConsumer and are written to the log.
        return tryShow(str, LogConsumer)
    }

    fun hasEntries(str: String): Boolean {
        // Zero or a negative count gives false.
        return getCount(str) > 0
    }

    fun loadInterstitial(str: String, adConfig: AdConfig, lifecycleOwner: LifecycleOwner, resultCallback: ResultCallback<PageRequest>, resultCallback2: ResultCallback<Tagged<PageRequest>>): AdHandle? {
        val pageRequest = PageRequest(str, lifecycleOwner)
        // The caller receives the request before it is submitted, so it can set fields on it
        // first.
        resultCallback.accept(pageRequest)
        return submit(pageRequest, adConfig, resultCallback2)
    }

    fun loadFromActivity(str: String, activity: Activity, lifecycleOwner: LifecycleOwner, resultCallback: ResultCallback<Tagged<PageRequest>>): AdHandle? {
        // Wraps the activity as the AdConfig target, so the result passes through submit and its
        // interceptors.
        return submit(PageRequest(str, lifecycleOwner), ActivityTarget(activity), resultCallback)
    }

    fun loadBanner(str: String, viewGroup: ViewGroup, lifecycleOwner: LifecycleOwner, resultCallback: ResultCallback<Tagged<PageRequest>>): AdHandle? {
        return submit(PageRequest(str, lifecycleOwner), ViewGroupTarget(viewGroup), resultCallback)
    }

    fun createRequest(key: String, adConfig: AdConfig, lifecycleOwner: LifecycleOwner? = null, adViewBinder: AdViewBinder? = null, containerHeight: Int = 320, topMargin: Int = 0, callback: ResultCallback<Tagged<PageRequest>>): AdHandle? {
        val request = PageRequest(key, lifecycleOwner, adViewBinder)
        // containerHeight is stored in pageCount and topMargin in offset. A call relying on the
        // defaults gets pageCount 320 and offset 0. Kotlin callers that keep the defaults must
        // pass callback by name.
        request.pageCount = containerHeight
        request.offset = topMargin
        return submit(request, adConfig, callback)
    }

    /** Number of ads ready for [key]. */
    fun getReadyCount(key: String): Int {
        return getCount(key)
    }

    /** Observes the default placement ([LABEL]) and hands the result to [callback]. */
    fun loadAd(context: Context, callback: (Resource<BaseOverlay>) -> Boolean): Boolean {
        // Returns the callback's own Boolean, not a load status.
        return callback(observeAd(context, LABEL))
    }

    /** Shows the placement [key], waiting up to [timeoutMs]; [callback] gets each event. */
    fun showAd(key: String, timeoutMs: Long, callback: ResultCallback<Tagged<PageRequest>>): Boolean {
        // timeoutMs is stored as the request's timestamp through sendRequest.
        return sendRequest(key, timeoutMs, callback)
    }

    /**
     * A stateless singleton, shared by all isPending calls.
     */
    private object LogConsumer : ResultCallback<Tagged<PageRequest>> {
        override fun accept(tagged: Tagged<PageRequest>) {
            BlockLogger.log(StringDecoder.decode(byteArrayOf(), 17), decryptString(byteArrayOf(), 228) + tagged)
        }
    }
}
