package screen.receiver

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.DebouncedEvent
import app.intent.handler.IntentHandler

/** Handler of the screen going on or off: the event is enabled when the screen went on. */
class ScreenEventHandler : IntentHandler {
    override fun parseIntent(intent: Intent): DebouncedEvent? {
        val action = intent.action ?: return null
        return DebouncedEvent(enabled = action == Intent.ACTION_SCREEN_ON, action = action, timestamp = System.currentTimeMillis())
    }

    override fun matchesAction(action: String): Boolean =
        action == Intent.ACTION_SCREEN_ON || action == Intent.ACTION_SCREEN_OFF

    override fun addFilterActions(filter: IntentFilter) {
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
    }
}
