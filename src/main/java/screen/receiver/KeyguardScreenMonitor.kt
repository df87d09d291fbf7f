package screen.receiver

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.DebouncedEvent
import app.intent.handler.IntentHandler

/** Handler of the keyguard going away (the user unlocked the device): an event per unlock. */
class KeyguardScreenMonitor : IntentHandler {
    override fun parseIntent(intent: Intent): DebouncedEvent? {
        val action = intent.action ?: return null
        return DebouncedEvent(enabled = true, action = action, timestamp = System.currentTimeMillis())
    }

    override fun matchesAction(action: String): Boolean = action == Intent.ACTION_USER_PRESENT

    override fun addFilterActions(filter: IntentFilter) {
        filter.addAction(Intent.ACTION_USER_PRESENT)
    }
}
