/*
 * Turns ad events into state changes. Each listener callback writes one line with elapsedMillis
 * under prefixedTag through BlockLogger, then dispatchAction posts the matching ActionType to the
 * main thread. There handleEvent passes it to applyState in StateController, and subclasses may
 * override handleEvent to react around that step. setSummary and setDetail are the ABORTED and
 * FAILED paths with a detail text, and onTick reaches ABORTED through setSummary.
 */
package app.ui.log

import ad.banner.AdInfo
import ad.banner.AdManager2
import ad.banner.ClickRecord
import app.ads.view2.ActionType
import app.data.state.ResultCallback
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import com.l.y.StringDecoder

/**
 * Logs each ad event under a tag and moves the state kept by
 * [StateController] with it.
 */
open class TaggedLogger(private val tag3: String) : StateController(), AdManager2.AdEventListener {

    /**
     * Built once per instance, so every log line from this object carries tag3 inside the same
     * brackets.
     */
    private val prefixedTag: String =
        StringDecoder.decode(byteArrayOf(), 171) + tag3 + "]"

    /**
     * When the caller passes no text, the default detail is computed anew on each call.
     */
    fun setSummary(s: String = decryptString(byteArrayOf(), 111)) {
        BlockLogger.log(SettingsStore, prefixedTag, StringDecoder.decode(byteArrayOf(), 141) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 28))
        dispatchAction(ActionType.ABORTED, s)
    }

    fun setDetail(s: String = decryptString(byteArrayOf(), 99)) {
        BlockLogger.log(SettingsStore, prefixedTag, StringDecoder.decode(byteArrayOf(), 38) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 203))
        dispatchAction(ActionType.FAILED, s)
    }

    /** Hands [type] to [handleEvent] on the main thread. */
    fun dispatchAction(type: ActionType, detail: String = "") {
        // The Boolean handed to accept is ignored; type and detail are captured when
        // dispatchAction is called, not when the callback runs.
        postToMainThread(object : ResultCallback<Boolean> {
            override fun accept(value: Boolean) {
                handleEvent(type, detail)
            }
        })
    }

    /** What the unit does with each event; the base keeps the state. */
    open fun handleEvent(event: ActionType, detail: String) {
        // An override that does not call super leaves the state kept by StateController unchanged
        // for that event.
        applyState(event, detail)
    }

    /** Ends the unit: its timeout stops and it counts as destroyed. */
    fun finish() {
        // The job is cancelled before FINISH is requested.
        cancelJob()
        requestAction(ActionType.FINISH)
    }

    /** The timeout set with [restart] ran out. */
    override fun onTick() = setSummary()

    // ── AdEventListener callbacks ──────────────────────────────────────

    fun onExpired() {
        BlockLogger.log(SettingsStore, prefixedTag, StringDecoder.decode(byteArrayOf(), 12) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 21))
        // Expiry ends in ABORTED with a fixed detail, the same state a timeout reaches through
        // onTick.
        dispatchAction(ActionType.ABORTED, StringDecoder.decode(byteArrayOf(), 209))
    }

    /** Moves to ERROR unless already destroyed. */
    override fun onError(click: ClickRecord?) {
        // A null click makes click?.toJson() null, which StringBuilder appends as the text null.
        BlockLogger.log(SettingsStore, prefixedTag, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 153)).append(elapsedMillis).append(StringDecoder.decode(byteArrayOf(), 57)).append(click?.toJson()).toString())
        // isDestroyed is read when the callback arrives, so an event posted just before
        // destruction still reaches handleEvent.
        if (!isDestroyed) dispatchAction(ActionType.FAILED)
    }

    override fun onLoaded(ad: AdInfo?) {
        BlockLogger.log(SettingsStore, prefixedTag, decryptString(byteArrayOf(), 95) + elapsedMillis + decryptString(byteArrayOf(), 101))
        dispatchAction(ActionType.LOADED)
    }

    override fun onImpression(ad: AdInfo?) {
        BlockLogger.log(SettingsStore, prefixedTag, StringDecoder.decode(byteArrayOf(), 228) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 32))
        dispatchAction(ActionType.IMPRESSION)
    }

    override fun onClicked(ad: AdInfo?) {
        BlockLogger.log(SettingsStore, prefixedTag, decryptString(byteArrayOf(), 239) + elapsedMillis + decryptString(byteArrayOf(), 253))
        dispatchAction(ActionType.CLICKED)
    }

    override fun onShowFailed(ad: AdInfo?, click: ClickRecord?) {
        BlockLogger.log(SettingsStore, prefixedTag, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 40)).append(elapsedMillis).append(StringDecoder.decode(byteArrayOf(), 11)).append(click?.toJson()).toString())
        if (!isDestroyed) dispatchAction(ActionType.FAILED)
    }

    override fun onClosed(ad: AdInfo?) {
        BlockLogger.log(SettingsStore, prefixedTag, decryptString(byteArrayOf(), 25) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 226))
        dispatchAction(ActionType.CLOSED)
    }
}
