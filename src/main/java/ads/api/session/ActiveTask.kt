/*
 * Wraps a page request and its rule as a holder for a running ad and reports each outcome to a
 * listener that takes an action and a detail. handleEvent logs every event, resolves CLOSED and
 * COMPLETED through dispatchResult, closes the holder on ABORTED or FAILED, and forwards all other
 * events. close also removes the holder from AdManager and closes its view. reset restarts the
 * holder with a timeout and requeues it.
 */
package ads.api.session

import ads.api.format.AdPreloadCache
import ad.manager.AdManager
import app.ads.view2.ActionType
import app.ads.view2.MediaAdView
import app.data.state.BiCallback
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import app.ads.loader.ConfigManager
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import app.crypto.text.decryptString
import com.strings.runtime.StringDecoder

class ActiveTask(
    private val request: PageRequest,
    private val origin: RuleTriple,
    private val listener: BiCallback<ActionType, String>
) : AdHolder(request, origin) {

    override val instance: PageRequest get() = request
    override val data: RuleTriple get() = origin

    private val tag = StringDecoder.decode(byteArrayOf(), 237) + data.name + "]"

    /**
     * Priority comes from the request's retry count.
     */
    override fun getPriority(): Int = request.retries

    override fun getAdState(): Int = instance.pageCount

    override fun getAdType(): Int = instance.offset

    override fun setParent(parent: MediaAdView?) {
        super.setParent(parent)
        // A null view skips the activation step.
        parent?.setActive(true)
    }

    override fun handleEvent(
        event: ActionType,
        detail: String
    ) {
        BlockLogger.log(
            SettingsStore,
            tag,
            decryptString(byteArrayOf(), 229) + event + decryptString(byteArrayOf(), 7) + detail
        )

        // Completion and close resolve the result; other events are forwarded.
        when (event) {
            ActionType.CLOSED,
            ActionType.COMPLETED -> {
                // The listener gets COMPLETED or FAILED from dispatchResult instead of the raw
                // event, and then finish ends the holder.
                dispatchResult(event)
                finish()
            }
            ActionType.ABORTED, ActionType.FAILED -> {
                // These events end the attempt.
                close()
                // This is forwarded after close, so the listener is told only once the holder has
                // left AdManager and its view is closed.
                listener.accept(event, detail)
            }
            else -> {
                // Other events are forwarded to the listener.
                listener.accept(event, detail)
            }
        }
    }

    override fun reset() {
        val t = request.timestamp
        // A zero timestamp falls back to the ConfigManager timeout for data.type; any other value
        // is reused as it is.
        restart(if (t == 0L) ConfigManager.instance().getTimeout(data.type) else t)
        AdManager.getInstance().requeue(this)
    }

    override fun close() {
        super.close()
        // Beyond the base close, the holder leaves AdManager and any attached view is closed too.
        AdManager.getInstance().remove(this)
        getParent()?.close()
    }

    private fun dispatchResult(event: ActionType) {
        var flag = true
        var detail = ""

        // A view that is already attached keeps flag true without touching the cache.
        if (getParent() == null) {
            val view = AdPreloadCache.getInstance().fetchAd(data)
            
            if (view == null) {
                // No detail is given when the attempt was only closed.
                if (event != ActionType.CLOSED) {
                    detail = decryptString(byteArrayOf(), 238) + data.name + decryptString(byteArrayOf(), 251)
                }
                // A cache miss marks the outcome as failed.
                flag = false
            } else {
                setParent(view)
            }
        }

        BlockLogger.log(
            SettingsStore,
            tag,
            decryptString(byteArrayOf(), 133) + flag + StringDecoder.decode(byteArrayOf(), 215) + detail
        )

        // Example: CLOSED with no parent and a cache miss leaves flag false and detail empty, so
        // the listener gets FAILED with an empty string. CLOSED with a cached view gives COMPLETED
        // instead.
        if (flag) {
            listener.accept(ActionType.COMPLETED, detail)
        } else {
            listener.accept(ActionType.FAILED, detail)
        }
    }
}
