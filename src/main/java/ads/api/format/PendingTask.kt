/*
 * Wraps a page request and its rule as a holder that preloads a view and reports to an optional
 * callback of tagged results. handleEvent drives it: READY attaches a view from AdPreloadCache and
 * finishes the holder, closing events close it, and events that map to an event type reach the
 * listener. reset restarts the holder with a timeout and requeues it with AdManager.
 */
package ads.api.format

import ad.manager.AdManager
import ads.api.session.AdHolder
import app.ads.view2.ActionType
import app.data.state.ResultCallback
import app.overlay.base.Tagged
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import app.ads.loader.ConfigManager
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import app.crypto.text.decryptString
import com.strings.runtime.StringDecoder

class PendingTask(
    private val request: PageRequest,
    private val origin: RuleTriple,
    private val listener: ResultCallback<Tagged<PageRequest>>? = null
) : AdHolder(request, origin) {

    override val instance: PageRequest get() = request
    override val data: RuleTriple get() = origin

    private val tag = decryptString(byteArrayOf(), 250) + data.name + "]"

    /**
     * Returns the smallest Int value, so no holder can report a lower priority.
     */
    override fun getPriority(): Int = Int.MIN_VALUE

    override fun getAdState(): Int = instance.pageCount

    override fun getAdType(): Int = instance.offset

    override fun handleEvent(event: ActionType, detail: String) {
        when (event) {
            ActionType.READY -> {
                // dispatchResult already sends the mapped READY to the listener, so the early
                // return keeps the shared forwarding below from sending it a second time.
                dispatchResult()
                finish()
                return
            }

            // These events end the attempt.
            ActionType.CLOSED, ActionType.CANCELLED, ActionType.ABORTED, ActionType.FAILED -> {
                // close runs first, and then the event still falls through to the forwarding step
                // below.
                close()
            }
            
            else -> {}
        }
        
        // Events whose toEventType gives null reach no listener.
        event.toEventType()?.let { type ->
            listener?.accept(Tagged(instance, type, detail))
        }
    }

    override fun reset() {
        val t = instance.timestamp
        // A zero timestamp falls back to the rule timeout from ConfigManager; any other value is
        // reused as it is.
        restart(if (t == 0L) ConfigManager.instance().getRuleTimeout(data) else t)
        AdManager.getInstance().requeue(this)
    }

    override fun close() {
        super.close()
    }

    /**
     * Attaches a cached view if none is set yet and reports the outcome.
     */
    private fun dispatchResult() {
        // flag stays true when a view is already attached or one is found in the cache; only a
        // cache miss makes it false.
        var flag = true
        var detail = ""

        if (getParent() == null) {
            val view = AdPreloadCache.getInstance().fetchAd(data)
            if (view == null) {
                detail = StringDecoder.decode(byteArrayOf(), 228) + data.name + "]"
                flag = false
            } else {
                setParent(view)
            }
        }

        BlockLogger.log(
            SettingsStore,
            tag,
            decryptString(byteArrayOf(), 148) + flag + StringDecoder.decode(byteArrayOf(), 45) + detail
        )

        // READY is forwarded whether or not a view was found; on a cache miss the detail string is
        // non-empty.
        val mapped = ActionType.READY.toEventType()
        if (mapped != null) {
            listener?.accept(Tagged(instance, mapped, detail))
        }
    }
}
