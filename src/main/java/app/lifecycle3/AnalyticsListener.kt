/*
 * Ties an ad load to a lifecycle owner. start resets state, hands the config to the overlay and
 * registers this object as an observer, or calls onResume at once when no lifecycle resolves. The
 * lifecycle callbacks then drive the work: ON_CREATE calls load when shouldLoad holds, ON_RESUME
 * calls startLoading when shouldResume holds, and the first ON_DESTROY records DESTROYED.
 * updateState sends LOAD to startLoading and the closing actions to close, which marks the object
 * destroyed, unregisters it and releases the overlay; after that, only reset, which start calls,
 * lets loading happen again.
 */
package app.lifecycle3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.loader.config.AdConfig
import app.ads.loader.config.AdHandle
import app.ads.loader.config.EventListener
import ads.api.session.AdHolder
import app.ads.view2.ActionType
import app.ads.view2.OverlayHost
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import com.l.y.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class AnalyticsListener(private val owner: LifecycleOwner?) : EventListener, AdHandle, LifecycleObserver {

    var overlay = OverlayHost()
    /**
     * Holds the last tryLoad result; while it is true, startLoading returns early, until reset
     * clears it.
     */
    val loading = AtomicBoolean(false)
    var action: ActionType = ActionType.IDLE
    /**
     * Set by close and by the first onDestroy, cleared only by reset; while true, startLoading
     * refuses to load.
     */
    private val destroyed = AtomicBoolean(false)
    abstract val adHolder: AdHolder
    abstract fun load()
    abstract fun tryLoad(): Boolean

    /**
     * Only LOAD and the four closing actions have side effects; any other action, such as ERROR or
     * DESTROYED, is just recorded.
     */
    open fun updateState(newAction: ActionType, message: String = "") {
        action = newAction
        when (action) {
            ActionType.LOAD -> startLoading()
            ActionType.CLOSE, ActionType.CANCEL, ActionType.FINISH, ActionType.STOP -> close()
            else -> {}
        }
    }

    override fun cancel() = close()

    override fun close() {
        BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 186), decryptString(byteArrayOf(), 248))
        destroyed.set(true)
        resolveOwner()?.lifecycle?.removeObserver(this)
        overlay.release()
    }

    // The explicitly passed owner wins; otherwise the overlay's owner is used.
    fun resolveOwner(): LifecycleOwner? = owner ?: overlay.lifecycleOwner

    fun shouldResume(): Boolean {
        val canResume = action.accepts(ActionType.RESUMED)
        val hasParent = adHolder.parent != null
        BlockLogger.log(
            SettingsStore,
            StringDecoder.decode(byteArrayOf(), 66),
            decryptString(byteArrayOf(), 47) + action + StringDecoder.decode(byteArrayOf(), 101) + hasParent
        )
        // Resuming needs both an action that accepts RESUMED and a holder that already has a
        // parent; either check failing gives false.
        return canResume && hasParent
    }

    open fun startLoading() {
        BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 15))
        if (destroyed.get()) {
            BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 7), decryptString(byteArrayOf(), 18))
            return
        }

        if (loading.get()) {
            BlockLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 235))
            return
        }

        val lifecycleState = resolveOwner()?.lifecycle?.currentState
        // A null state, meaning no owner resolved, lets the load go ahead; any non-null state
        // other than RESUMED, such as STARTED, stops it.
        if (lifecycleState != null && lifecycleState != Lifecycle.State.RESUMED) {
            BlockLogger.log(
                SettingsStore,
                decryptString(byteArrayOf(), 111),
                decryptString(byteArrayOf(), 107) + lifecycleState + "]"
            )
            return
        }

        try {
            val loadResult = tryLoad()
            // A false result leaves loading cleared, so a later resume can try again; a true
            // result blocks further attempts.
            loading.set(loadResult)

            BlockLogger.log(
                SettingsStore,
                decryptString(byteArrayOf(), 101),
                StringDecoder.decode(byteArrayOf(), 189) + loadResult + "]"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown exception becomes an ERROR action, which updateState records without
            // closing, so loading stays false.
            updateState(ActionType.ERROR, e.message ?: "")
            BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 178), decryptString(byteArrayOf(), 167) + e.message)
        }
    }

    override fun start(config: AdConfig): Boolean {
        reset()
        config.setTag(toString())
        overlay.setSession(config)
        // Removing before adding leaves a single registration when start is called more than once
        // on the same lifecycle.
        resolveOwner()?.lifecycle?.let { lifecycle ->
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } ?: onResume()
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 36), decryptString(byteArrayOf(), 167) + shouldLoad())
        if (shouldLoad()) load()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 169), decryptString(byteArrayOf(), 244) + action)
        // compareAndSet makes DESTROYED apply once; after close has run, destroyed is already
        // true, so this branch is skipped.
        if (destroyed.compareAndSet(false, true)) {
            updateState(ActionType.DESTROYED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val shouldResume = shouldResume()
        BlockLogger.log(
            SettingsStore,
            StringDecoder.decode(byteArrayOf(), 61),
            decryptString(byteArrayOf(), 247) + shouldResume
        )
        if (shouldResume) {
            startLoading()
        }
    }

    fun shouldLoad(): Boolean {
        // True for IDLE, LOAD or a closing action; for example, action CLOSE with a null parent
        // makes shouldLoad return true.
        val loadOrClosing = action in listOf(
            ActionType.IDLE,
            ActionType.LOAD,
            ActionType.CLOSE,
            ActionType.CANCEL,
            ActionType.FINISH,
            ActionType.STOP
        )
        val hasNoParent = adHolder.parent == null
        BlockLogger.log(
            SettingsStore,
            decryptString(byteArrayOf(), 250),
            decryptString(byteArrayOf(), 242) + action + decryptString(byteArrayOf(), 240) + hasNoParent
        )
        return loadOrClosing && hasNoParent
    }

    open fun reset() {
        destroyed.set(false)
        // Clears the flags and releases the overlay but keeps the current action, which shouldLoad
        // and shouldResume still read.
        overlay.release()
        loading.set(false)
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 177)
    }
}
