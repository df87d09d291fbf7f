package app.ui.log

import ad.banner.AdInfo2
import ad.banner.AdManager2
import ad.banner.ClickRecord
import app.lifecycle3.LoadState
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import com.l.y.StringDecoder

/**
 * Logs each ad event under a tag and moves the state kept by
 * [StateController] with it.
 */
open class TaggedLogger(private val tag3: String) : StateController(), AdManager2.AdEventListener {

    private val prefixedTag: String =
        StringDecoder.decode(byteArrayOf(), 171) + tag3 + "]"

    fun setSummary(s: String = decryptString(byteArrayOf(), 111)) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, StringDecoder.decode(byteArrayOf(), 141) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 28))
        updateState(LoadState.ActionType.EXPIRED, s)
    }

    fun setDetail(s: String = decryptString(byteArrayOf(), 99)) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, StringDecoder.decode(byteArrayOf(), 38) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 203))
        updateState(LoadState.ActionType.CLICKED, s)
    }

    // ── AdEventListener callbacks ──────────────────────────────────────

    override fun onExpired() {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, StringDecoder.decode(byteArrayOf(), 12) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 21))
        updateState(LoadState.ActionType.EXPIRED, StringDecoder.decode(byteArrayOf(), 209))
    }

    /** Moves to ERROR unless already destroyed. */
    override fun onError(click: ClickRecord?) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 153)).append(elapsedMillis).append(StringDecoder.decode(byteArrayOf(), 57)).append(click?.toJson()).toString())
        if (!isDestroyed) updateState(LoadState.ActionType.ERROR)
    }

    override fun onLoaded(ad: AdInfo2?) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, decryptString(byteArrayOf(), 95) + elapsedMillis + decryptString(byteArrayOf(), 101))
        updateState(LoadState.ActionType.LOADED)
    }

    override fun onImpression(ad: AdInfo2?) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, StringDecoder.decode(byteArrayOf(), 228) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 32))
        updateState(LoadState.ActionType.IMPRESSION)
    }

    override fun onClicked(ad: AdInfo2?) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, decryptString(byteArrayOf(), 239) + elapsedMillis + decryptString(byteArrayOf(), 253))
        updateState(LoadState.ActionType.CLICKED)
    }

    override fun onShowFailed(ad: AdInfo2?, click: ClickRecord?) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 40)).append(elapsedMillis).append(StringDecoder.decode(byteArrayOf(), 11)).append(click?.toJson()).toString())
        if (!isDestroyed) updateState(LoadState.ActionType.ERROR)
    }

    override fun onClosed(ad: AdInfo2?) {
        BlockLogger.log(SettingsStore.INSTANCE, prefixedTag, decryptString(byteArrayOf(), 25) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 226))
        updateState(LoadState.ActionType.CLOSED)
    }
}
