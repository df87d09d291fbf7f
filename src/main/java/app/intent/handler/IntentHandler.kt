package app.intent.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.DebouncedEvent

/**
 * Interface for handling intents.
 */
interface IntentHandler {
    fun parseIntent(intent: Intent): DebouncedEvent?
    fun matchesAction(action: String): Boolean

    /**
     * Does nothing by default.
     */
    fun checkContext(context: Context) {
    }

    /**
     * Does nothing by default.
     */
    fun register(context: Context, receiver: BroadcastReceiver) {
    }

    /**
     * Adds the actions handled by this handler to an intent filter.
     */
    fun addFilterActions(filter: IntentFilter)
}
