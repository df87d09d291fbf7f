/*
 * Keeps short-lived key-value pairs of any type in one shared HashMap guarded by a read-write
 * lock. put stores a value and pushes back a delayed clear posted to a Handler on the background
 * thread's looper. get reads under the read lock, then removes any hit under the write lock. If no
 * put happens for TIMEOUT_MS, ActivityHolder empties the map.
 */
package app.cache.memory

import android.os.Handler
import app.battery.receiver.BackgroundThread
import java.util.concurrent.locks.ReentrantReadWriteLock

class MemoryCache private constructor() {
    companion object FragmentStoreHolder {
        /**
         * Eight seconds, the delay from the latest put until the whole map is cleared.
         */
        const val TIMEOUT_MS = 8 * 1000L
        private var instance: MemoryCache? = null
        @JvmStatic
        private fun reset() {
        }
        @JvmStatic
        fun getInstance(): MemoryCache {
            if (instance == null) {
                instance = MemoryCache()
            }
            
            return instance!!
        }
    }
    private val cache: HashMap<Any, Any> = HashMap<Any, Any>(16)
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    private val handler: Handler = Handler(
        BackgroundThread.getBackgroundThread().getLooper()
    )
    private val clearRunnable: ActivityHolder = ActivityHolder()

    // Each put postpones the full clear until TIMEOUT_MS after the latest write.
    private fun scheduleClear() {
        // Dropping the pending clear before posting keeps at most one clear queued, so the
        // deadline moves instead of stacking.
        handler.removeCallbacks(clearRunnable)
        handler.postDelayed(clearRunnable, TIMEOUT_MS)
    }

    fun put(key: Any, value: Any) {
        scheduleClear()
        lock.writeLock().lock()
        try {
            cache.put(key, value)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            cache.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    // Entries are handed out once: a found value is removed from the cache.
    operator fun get(key: Any): Any? {
        var obj: Any?
        lock.readLock().lock()
        try {
            obj = cache.get(key)
        } finally {
            lock.readLock().unlock()
        }
        
        // A null result means the key is absent, so there is nothing to remove.
        if (obj != null) {
            remove(key)
        }
        
        return obj
    }

    inner class ActivityHolder : Runnable {
        override fun run() {
            // The write lock makes the clear wait for any running get or put to finish.
            lock.writeLock().lock()
            try {
                cache.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }

    }
}
