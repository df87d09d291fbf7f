package app.intent.handler

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.DebouncedEvent
import app.binding.mapper2.gate.FeatureGate
import app.crypto.text.codec.TextDecoder
import app.log.AppLogger
import com.strings.decode.StringDecoder

/**
 * Handler that logs whether the intent's string extra is allowed and always creates an event.
 */
class FilteredIntentHandler : IntentHandler {
    override fun parseIntent(intent: Intent): DebouncedEvent? {
        val key = intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 212)) ?: ""
        AppLogger.logWarning(TextDecoder.decryptString(byteArrayOf(), 231), StringDecoder.decryptString(byteArrayOf(), 7) + key)
        if (!isAllowed(key)) {
            AppLogger.logWarning(StringDecoder.decryptString(byteArrayOf(), 11), TextDecoder.decryptString(byteArrayOf(), 240))
        } else {
            AppLogger.logWarning(StringDecoder.decryptString(byteArrayOf(), 87), TextDecoder.decryptString(byteArrayOf(), 59))
        }
        return DebouncedEvent(enabled = true, action = TextDecoder.decryptString(byteArrayOf(), 100), timestamp = System.currentTimeMillis())
    }

    override fun matchesAction(action: String): Boolean = TextDecoder.decryptString(byteArrayOf(), 213) == action

    override fun addFilterActions(filter: IntentFilter) {
        filter.addAction(TextDecoder.decryptString(byteArrayOf(), 213))
    }

    private fun isAllowed(value: String): Boolean {
        if (TextDecoder.decryptString(byteArrayOf(), 244) == value && FeatureGate.isExtraValueEnabled()) {
            return true
        }
        return allowedActions.any { it == value }
    }

    companion object {
        private val logTag = StringDecoder.decryptString(byteArrayOf(), 95)
        private val actionValue = TextDecoder.decryptString(byteArrayOf(), 205)
        private val allowedActions = arrayOf<String>()
    }
}
