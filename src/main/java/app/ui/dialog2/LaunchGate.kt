package app.ui.dialog2

import android.content.Context
import app.activity.tracker.AnalyticsListener
import app.ads.loader.AdManager
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.data.state.ResultCallback
import app.overlay.base.Tagged
import com.app.viewer.PageViewerActivity
import com.strings.codec.StringDecoder

object LaunchGate {

    // ─── Direct request open ─────────────────────────────────────────────────

    /**
     * Launches [PageViewerActivity] with the given request, optionally
     * bypassing the configuration check.
     *
     * @param skipCheck  When true (default) the activity is always launched
     *                   regardless of whether page entries exist.
     * @param callback   Result listener notified of the viewer outcome.
     * @return           `true` if the activity was launched, `false` otherwise.
     */
    fun openRequest(
        context: Context,
        args: PageViewerActivity.PageArgs,
        skipCheck: Boolean = true,
        callback: ResultCallback<AdEventType>? = null
    ): Boolean = startRequest(context, args, skipCheck) { event ->
        notifyResult(callback, event)
    }

    // ─── Internal helpers ────────────────────────────────────────────────────

    /** Forwards only the event type of [event] to [callback]. */
    private fun notifyResult(
        callback: ResultCallback<AdEventType>?,
        event: Tagged<PageRequest>
    ) {
        callback?.accept(event.cell)
    }
    /**
     * Delivers the full [Tagged] event to the caller when they need
     * access to the originating [PageRequest].
     *
     * @param skipCheck  When true (default) the activity is always launched.
     * @param callback   Full-event result listener.
     * @return           `true` if the activity was launched, `false` otherwise.
     */
    fun openByNameResult(
        context: Context,
        key: String,
        skipCheck: Boolean = true,
        callback: ResultCallback<Tagged<PageRequest>>? = null
    ): Boolean = startRequest(context, PageViewerActivity.PageArgs(key), skipCheck, callback)
    /**
     * Launches [PageViewerActivity] for the named key, optionally
     * bypassing the configuration check.
     *
     * @param skipCheck  When true (default) the activity is always launched.
     *                   When false the activity is only launched when at least
     *                   one page entry exists for [key].
     * @param callback   Result listener notified of the viewer outcome.
     * @return           `true` if the activity was launched, `false` otherwise.
     */
    fun openByName(
        context: Context,
        key: String,
        skipCheck: Boolean = true,
        callback: ResultCallback<AdEventType>? = null
    ): Boolean = openRequest(context, PageViewerActivity.PageArgs(key), skipCheck, callback)

    /**
     * Simpler variant of [openByName] that always launches regardless of
     * whether page entries exist.
     */
    fun openByNameSimple(
        context: Context,
        key: String,
        callback: ResultCallback<AdEventType>? = null
    ): Boolean = openByName(context, key, true, callback)

    // ─── Default (always launch, full-event result) ───────────────────────────

    /**
     * Launches [PageViewerActivity] for [key] without performing a
     * configuration check, delivering the full [Tagged] event.
     */
    fun openByNameDefault(
        context: Context,
        key: String,
        callback: ResultCallback<Tagged<PageRequest>>? = null
    ): Boolean = openByNameResult(context, key, skipCheck = true, callback)

    /**
     * Returns whether [AdManager] reports page entries for [key].
     */
    fun isEnabled(key: String): Boolean = AdManager.getInstance().hasEntries(key)

    // ─── Non-launching observer ──────────────────────────────────────────────

    /**
     * Hands [key] and [callback] to [AdManager] without going through the
     * [PageViewerActivity] flow; without a callback only [key] is passed on.
     *
     * @param key      Placement key.
     * @param callback Optional result listener.
     */
    fun observe(
        key: String,
        callback: ResultCallback<Tagged<PageRequest>>? = null
    ) {
        if (callback != null) {
            AdManager.getInstance().tryShow(key, callback)
        } else {
            AdManager.getInstance().isPending(key)
        }
    }

    // ─── Internal launcher ───────────────────────────────────────────────────

    /**
     * Core launch routine.
     *
     * Steps:
     *  1. If [skipCheck] is false, verify that at least one [PageRequest] entry
     *     exists for the placement key; if not, deliver a failure event and
     *     return `false` immediately.
     *  2. Launch [PageViewerActivity] via its companion `startActivity`.
     *  3. Wrap [callback] in a [ResultCallback] that also calls
     *     [AnalyticsListener.setTracking] on a CLOSED outcome when the
     *     context implements that interface.
     */
    fun startRequest(
        context: Context,
        args: PageViewerActivity.PageArgs,
        skipCheck: Boolean = true,
        callback: ResultCallback<Tagged<PageRequest>>? = null
    ): Boolean {
        if (!skipCheck && !AdManager.getInstance().hasEntries(args.pageKey)) {
            callback?.accept(
                Tagged(
                    PageRequest(args.pageKey),
                    AdEventType.FAILED,
                    StringDecoder.decode(byteArrayOf(), 203)
                )
            )
            return false
        }

        PageViewerActivity.startActivity(context, args, ResultListener(context, callback))
        return true
    }

    // ─── Inner result wrapper ────────────────────────────────────────────────

    /**
     * [ResultCallback] wrapper that forwards every event to the
     * caller's [callback] and additionally notifies [AnalyticsListener]
     * tracking state on a CLOSED outcome.
     */
    class ResultListener(
        private val appContext: Context,
        private val callback: ResultCallback<Tagged<PageRequest>>?
    ) : ResultCallback<Tagged<PageRequest>> {

        override fun accept(event: Tagged<PageRequest>) {
            callback?.accept(event)
            when (event.cell) {
                AdEventType.CLOSED -> {
                    if (appContext is AnalyticsListener) {
                        appContext.setTracking(false)
                    }
                }
                else -> Unit
            }
        }
    }
}
