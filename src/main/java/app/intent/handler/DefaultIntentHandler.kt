package app.intent.handler

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.DebouncedEvent
import app.binding.mapper2.gate.FeatureGate
import app.crypto.text.codec.TextDecoder
import app.log.AppLogger
import com.strings.decode.StringDecoder

/**
 * Handler that creates an event when the intent's string extra has the expected value.
 */
class DefaultIntentHandler : IntentHandler {
    override fun parseIntent(intent: Intent): DebouncedEvent? {
        val pressed = intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 230))
        AppLogger.logWarning(StringDecoder.decryptString(byteArrayOf(), 229), StringDecoder.decryptString(byteArrayOf(), 74) + pressed + "]")
        if (pressed != null && pressed == TextDecoder.decryptString(byteArrayOf(), 16)) {
            AppLogger.logWarning(StringDecoder.decryptString(byteArrayOf(), 244), StringDecoder.decryptString(byteArrayOf(), 20))
            return DebouncedEvent(enabled = true, action = TextDecoder.decryptString(byteArrayOf(), 11), timestamp = System.currentTimeMillis())
        }
        return null
    }

    override fun matchesAction(action: String): Boolean = TextDecoder.decryptString(byteArrayOf(), 24) == action

    override fun addFilterActions(filter: IntentFilter) {
        if (FeatureGate.isDefaultActionEnabled()) {
            filter.addAction(TextDecoder.decryptString(byteArrayOf(), 24))
        }
    }

    companion object {
        private val logTag = StringDecoder.decryptString(byteArrayOf(), 197)
        private val actionValue = StringDecoder.decryptString(byteArrayOf(), 184)
    }
}
