package app.binding.mapper2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.listener.ResultListener
import app.crypto.text.decryptString
import app.intent.handler.DefaultIntentHandler
import app.intent.handler.FilteredIntentHandler
import app.intent.handler.SettingsWatcher
import app.log.AppLogger
import com.l.y.StringDecoder
import screen.receiver.KeyguardScreenMonitor
import screen.receiver.ScreenEventHandler
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers one broadcast receiver for a fixed set of intent handlers and forwards
 * the parsed events to the registered listeners, skipping duplicate events.
 * Thread-safe lazily created singleton.
 */
class BroadcastMonitor private constructor() {
    private lateinit var registry: ReceiverRegistry
    private val registered = AtomicBoolean(false)
    private val receiver = Receiver()
    private val listeners = CopyOnWriteArraySet<ResultListener>()

    private val dispatching = AtomicBoolean(false)

    private var lastEvent: DebouncedEvent? = null

    /**
     * Builds the handler registry and registers the receiver.
     * Only the first call has any effect.
     */
    fun register(context: android.content.Context) {
        if (!registered.compareAndSet(false, true)) return

        registry = ReceiverRegistry.Builder()
            .addHandler(FilteredIntentHandler())
            .addHandler(SettingsWatcher())
            .addHandler(DefaultIntentHandler())
            .addHandler(ScreenEventHandler())
            .addHandler(KeyguardScreenMonitor())
            .build()
        registry.registerReceiver(context, receiver)
    }

    fun addListener(listener: ResultListener) {
        listeners.add(listener)
    }

    private fun dispatchEvent(event: DebouncedEvent) {
        // Skip if a dispatch is already in progress
        if (!dispatching.compareAndSet(false, true)) return
        try {
            val last = lastEvent
            if (last != null && last.isDuplicateOf(event)) {
                AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 211), decryptString(byteArrayOf(), 13))
                return
            }
            lastEvent = event
            for (listener in listeners) {
                listener.onResult(event.enabled, event.action)
            }
        } finally {
            dispatching.set(false)
        }
    }

    /**
     * Internal receiver handling broadcast intents.
     * Delegates intent parsing to ReceiverRegistry, which dispatches to
     * the matching IntentHandler.
     */
    inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 144), decryptString(byteArrayOf(), 175) + intent.action)

            val event = registry.dispatch(intent)
            if (event != null) {
                dispatchEvent(event)
            }
        }
    }

    companion object {
        private val TAG: String = decryptString(byteArrayOf(), 53)

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BroadcastMonitor() }

        @JvmStatic
        val instance: BroadcastMonitor
            get() = instanceLazy.value

        /**
         * No-op; setup happens in [BroadcastMonitor.register].
         */
        @JvmStatic
        fun initialize() {
            // intentionally empty
        }
    }
}
