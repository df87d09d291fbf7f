package app.binding.mapper2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.crypto.text.decryptString
import app.intent.handler.IntentHandler
import app.log.AppLogger
import com.l.y.StringDecoder

class ReceiverRegistry private constructor() {
    private val handlers: ArrayList<IntentHandler> = ArrayList()

    /**
     * Dispatch an incoming intent to its appropriate handler.
     * Matches intent action against registered handlers and parses the intent.
     *
     * @param intent The broadcast intent to dispatch
     * @return DebouncedEvent if a matching handler parses the intent, null otherwise
     */
    fun dispatch(intent: Intent): DebouncedEvent? {
        val action = intent.action ?: return null
        val matchedHandler = handlers.firstOrNull { it.matchesAction(action) }
        return matchedHandler?.parseIntent(intent)
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()

        for (handler in handlers) {
            handler.addFilterActions(intentFilter)
            val applicationContext = context.applicationContext
            handler.register(applicationContext, receiver)
        }

        try {
            context.applicationContext.registerReceiver(receiver, intentFilter)
        } catch (e: Exception) {
            AppLogger.logInfoTagged(decryptString(byteArrayOf(), 167), decryptString(byteArrayOf(), 39) + e.message)
        }
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        for (handler in handlers) {
            handler.checkContext(context)
        }
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            AppLogger.logInfoTagged(StringDecoder.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 93) + e.message)
        }
    }

    class Builder {
        private val registry = ReceiverRegistry()

        fun addHandler(handler: IntentHandler): Builder {
            if (registry.handlers.contains(handler)) return this
            registry.handlers.add(handler)
            return this
        }

        fun build(): ReceiverRegistry = registry
    }

    companion object {
        private val TAG: String = decryptString(byteArrayOf(), 18)
    }
}
