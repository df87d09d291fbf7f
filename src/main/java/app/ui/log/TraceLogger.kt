package app.ui.log

import app.ads.loader.ConfigManager
import app.ads.view2.ActionType
import app.ads.view2.MediaAdView
import app.cache.pages.RuleTriple
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.logging.BlockLogger
import app.sync.pages.ViewUtils
import ads.api.format.AdPreloadCache
import ad.banner.AdInfo
import ad.banner.AdManager2
import ad.banner.ClickRecord
import com.lib.strings.StringDecoder

/**
 * Watchdog for a single ad rule. Logs ad events and finishes the rule
 * when the timeout set at creation elapses.
 */
open class TraceLogger(private val rule: RuleTriple) : StateController(), AdManager2.AdLoadListener {
    private val logTag: String = (decryptString(byteArrayOf(), 172) + rule.name) + "]"

    init {
        restart(ConfigManager.instance().getRuleTimeout(rule))
    }

    /** Hands [type] with [message] to [onAdEvent] on the main thread. */
    fun perform(type: ActionType, message: String = "") {
        postToMainThread(object : ResultCallback<Boolean> {
            override fun accept(value: Boolean) {
                onAdEvent(type, message)
            }
        })
    }

    fun dispatch(type: ActionType) = perform(type)

    /** What the watched load does with each event; the base keeps the state. */
    open fun onAdEvent(source: ActionType, event: String) {
        requestAction(source, event)
    }

    override fun onLoaded() {
        BlockLogger.log(
            logTag,
            StringDecoder.decode(byteArrayOf(), 57) + elapsedMillis + decryptString(byteArrayOf(), 44)
        )
    }

    override fun onClick(ad: AdInfo?) {
        BlockLogger.log(
            tag = logTag,
            message = (StringDecoder.decode(byteArrayOf(), 161) + state) + decryptString(byteArrayOf(), 158) +
                elapsedMillis + decryptString(byteArrayOf(), 50)
        )

        /* Obtain ad load result if it's available */
        val result = AdManager2.shared().getAdResult(ad)
        BlockLogger.log(
            logTag,
            (StringDecoder.decode(byteArrayOf(), 36) + result + StringDecoder.decode(byteArrayOf(), 237) + result?.getState()) +
                decryptString(byteArrayOf(), 116) + result?.getKey() + "]"
        )

        /* Ad was loaded, we need to notify parent ad view */
        if (ad != null) {
            if (ViewUtils.isLoaded(rule.type)) {
                /* Dispatch view load event for specified format */
                AdManager2.shared().showAd(ad)

                /* Cache ad preload view for future use */
                val adPreloadView = MediaAdView(rule, ad)
                AdPreloadCache.getInstance().cacheAd(rule.name, adPreloadView)
            }
        }

        /* Cancel unless resumed, pending and recreated all hold */
        if (!isResumed || !isPending || !isRecreated) {
            dispatch(ActionType.CANCEL)
        }
    }

    /**
     * Called when the watchdog timeout elapses.
     */
    override fun onTick() {
        BlockLogger.log(
            tag = logTag,
            message = StringDecoder.decode(byteArrayOf(), 52)
        )

        /* Operation timeout, finish it with fail */
        perform(ActionType.FAILED, StringDecoder.decode(byteArrayOf(), 25))
        dispatch(ActionType.FINISH)
    }

    override fun onError(ad: ClickRecord?) {
        BlockLogger.log(logTag, decryptString(byteArrayOf(), 193) + ad?.toJson())
    }

    override fun onFailure(expected: AdInfo?, loaded: ClickRecord?) {
        BlockLogger.log(
            tag = logTag,
            message = (decryptString(byteArrayOf(), 208) + expected +
                decryptString(byteArrayOf(), 46) + loaded?.toJson())
        )
    }

    override fun onFinished() {
        BlockLogger.log(
            tag = logTag,
            message = (decryptString(byteArrayOf(), 203) + elapsedMillis) + StringDecoder.decode(byteArrayOf(), 162)
        )

        /* Checking if activity was really started */
        if (!isResumed) {
            dispatch(ActionType.FAILED)
        }

        dispatch(ActionType.FINISH)

        /* Drop watchdog as well */
        cancelJob()
    }
}
