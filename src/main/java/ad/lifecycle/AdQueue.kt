/*
 * Thread-safe FIFO over ConcurrentLinkedQueue; add and addLast both append to the tail, and poll
 * returns null when the queue is empty.
 */
package ad.lifecycle

import com.core.text.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class AdQueue<T> {
    private val items = ConcurrentLinkedQueue<T>()

    fun add(item: T) {
        items.add(item)
    }

    fun poll(): T? = items.poll()

    fun remove(item: T): Boolean = items.remove(item)

    /**
     * Traverses the underlying queue, so under concurrent changes the count can already be stale.
     */
    val size: Int
        get() = items.size
    val isNotEmpty: Boolean
        get() = items.isNotEmpty()

    fun contains(item: T): Boolean = items.contains(item)

    fun addLast(item: T) {
        items.add(item)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(),28)
    }
}
