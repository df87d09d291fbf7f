package app.cache

import android.os.SystemClock

/**
 * Values handed from one page to the next (a list, the URL of a web page), kept for a short while.
 */
class TimedCache private constructor(private val ttlMillis: Long) {

    private val entries = HashMap<String, Pair<Any?, Long>>()

    @Synchronized
    fun put(key: String, value: Any?) {
        entries[key] = value to SystemClock.elapsedRealtime() + ttlMillis
    }

    /** The value put under [key], or null once it has expired. */
    @Synchronized
    fun get(key: String): Any? {
        val entry = entries[key] ?: return null
        if (SystemClock.elapsedRealtime() > entry.second) {
            entries.remove(key)
            return null
        }
        return entry.first
    }

    @Synchronized
    fun remove(key: String): Any? = entries.remove(key)?.first

    companion object {
        private const val TTL_MILLIS = 5 * 60 * 1000L
        private val shared by lazy { TimedCache(TTL_MILLIS) }

        val instance: TimedCache
            get() = shared

        fun instance(): TimedCache = shared
    }

    /** The cache that holds a page's arguments. */
    object ArgsHolder {
        fun getInstance(): TimedCache = shared
    }
}
