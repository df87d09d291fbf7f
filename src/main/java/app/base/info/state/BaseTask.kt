package app.base.info.state

import app.crypto.text.decryptString

/**
 * Base implementation with common helpers; concrete tasks implement [AsyncFlagStore].
 */
abstract class BaseTask : AsyncFlagStore {
    override fun isEnabled(): Boolean = true

    override fun setFlag(value: Boolean) {}

    override fun resolveStatus(value: Boolean): Int = if (value) 1 else 0

    fun <T> List<T>.getClamped(index: Int): T {
        val size = this.size
        // Out-of-range indices are pulled to the nearest end of the list
        val clamped = if (index < 0) 0 else if (index >= size) size - 1 else index
        return this[clamped]
    }

    companion object {
        @JvmField
        val defaultTag: String = decryptString(byteArrayOf(), 244)
    }
}
