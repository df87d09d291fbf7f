package app.binding.mapper2

/**
 * Event compared against the previously dispatched one to skip duplicates.
 * @property enabled State carried by the event
 * @property action Action name of the event
 * @property timestamp Timestamp of when the event occurred
 */
data class DebouncedEvent(val enabled: Boolean, val action: String, val timestamp: Long) {
    /**
     * Check if this event is a duplicate of another event.
     * Duplicate if same action, same enabled state, and the timestamp of [other]
     * is less than 800 after this one.
     */
    fun isDuplicateOf(other: DebouncedEvent): Boolean {
        return this.action == other.action && this.enabled == other.enabled && (other.timestamp - this.timestamp < 800L)
    }
}
