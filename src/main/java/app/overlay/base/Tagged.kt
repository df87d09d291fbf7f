package app.overlay.base

import app.cache.pages.AdEventType

/**
 * A value travelling together with an [AdEventType] and an optional tag.
 */
data class Tagged<T>(
    val value: T,
    val type: AdEventType,
    val tag: String = ""
) {
    /** The event type, as most readers name it. */
    val cell: AdEventType get() = type
}
