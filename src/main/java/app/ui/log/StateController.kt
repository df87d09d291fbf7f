package app.ui.log

import android.os.Handler
import android.os.Looper
import app.ads.view2.ActionType
import app.data.state.ResultCallback
import com.l.y.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Controlador base con sincronización de estado en el hilo principal y marca de tiempo inicial.
 */
abstract class StateController : TimedJobRunner() {
    companion object {
        @JvmField
        val decodedTag: String = StringDecoder.decryptString(byteArrayOf(), 2)
    }
    /**
     * Handler on the main looper; postToMainThread uses it to queue work when called from another
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Captured once at construction; elapsedMillis subtracts it from the wall clock, so a system
     * clock change can make the elapsed value jump or go negative.
     */
    private val createdAtMillis = System.currentTimeMillis()
    /**
     * Only applyState writes this, so it holds the last applied action and stays NONE until one is
     * applied.
     */
    var state: ActionType = ActionType.NONE
        private set

    /**
     * Each flag guards one action group in requestAction and is never cleared here, so for example
     * a START arriving after STOP is still ignored because started stays true.
     */
    private val started = AtomicBoolean(false)
    private val paused = AtomicBoolean(false)
    private val resumed = AtomicBoolean(false)
    private val stopped = AtomicBoolean(false)
    /**
     * Set on every DETACH but never read as a guard, so repeated detaches all reach applyState.
     */
    private var destroyed = AtomicBoolean(false)
    private var attached = AtomicBoolean(false)
    private var detached = AtomicBoolean(false)
    private var recreated = AtomicBoolean(false)
    private var pending = AtomicBoolean(false)

    val isStopped: Boolean get() = stopped.get()
    val isResumed: Boolean get() = resumed.get()

    val isPending: Boolean get() = pending.get()

    val isPaused: Boolean get() = paused.get()

    val isDetached: Boolean get() = detached.get()

    val isAttached: Boolean get() = attached.get()

    val isDestroyed: Boolean get() = destroyed.get()

    val isRecreated: Boolean get() = recreated.get()

    /**
     * Elapsed time since the controller was constructed.
     */
    val elapsedMillis: Long
        get() = System.currentTimeMillis() - createdAtMillis

    /**
     * Run the provided callback on the main thread.
     */
    fun postToMainThread(callback: ResultCallback<Boolean>) {
        // On the main thread the callback runs before this returns; from any other thread it is
        // queued and runs later, so the caller must not expect state to have changed yet.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The argument is always true; callers here ignore it.
            callback.accept(true)
        } else {
            mainHandler.post {
                callback.accept(true)
            }
        }
    }

    // Each action is applied at most once, except DETACH which is applied every time.
    fun requestAction(type: ActionType, value: String = "") {
        postToMainThread(object : ResultCallback<Boolean> {
            override fun accept(value2: Boolean) {
                // This runs on the main thread, and compareAndSet marks and tests each flag in one
                // step, so only the first request of each kind reaches applyState.
                when (type) {
                    ActionType.START -> {
                        if (started.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }

                    ActionType.PAUSE -> {
                        if (paused.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }

                    // RESUME and RESUMED share one flag: RESUME then RESUMED leaves state as
                    // RESUME and drops the second.
                    ActionType.RESUME, ActionType.RESUMED -> {
                        if (resumed.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }

                    ActionType.STOP -> {
                        if (stopped.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }

                    // DESTROY and FINISH likewise share one flag, so only the first of the two is
                    // applied.
                    ActionType.DESTROY, ActionType.FINISH -> {
                        if (destroyed.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }

                    ActionType.ATTACH -> {
                        if (attached.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }

                    ActionType.DETACH -> {
                        detached.set(true)
                        applyState(type, value)
                    }

                    ActionType.RECREATE -> {
                        if (recreated.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }

                    ActionType.PENDING -> {
                        if (pending.compareAndSet(false, true)) {
                            applyState(type, value)
                        }
                    }
                    else -> {
                    }
                }
            }

        })
    }

    /**
     * Overrides must call super for state to change; the base version ignores value.
     */
    open fun applyState(actionType: ActionType, value: String = "") {
        state = actionType
    }
}
