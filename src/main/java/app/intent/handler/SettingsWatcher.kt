package app.intent.handler

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.DebouncedEvent

/** Handler of the system's settings change (configuration: language, font size, orientation...): an event per change. */
class SettingsWatcher : IntentHandler {
    override fun parseIntent(intent: Intent): DebouncedEvent? {
        val action = intent.action ?: return null
        return DebouncedEvent(enabled = true, action = action, timestamp = System.currentTimeMillis())
    }

    override fun matchesAction(action: String): Boolean = action == Intent.ACTION_CONFIGURATION_CHANGED

    override fun addFilterActions(filter: IntentFilter) {
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
    }
}
