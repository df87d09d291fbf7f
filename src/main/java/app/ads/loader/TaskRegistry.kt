package app.ads.loader

import androidx.lifecycle.MutableLiveData
import app.cache.pages.PageSlot
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The page slots the cleanup task (CacheCleanupWorker) looks after: while someone observes [selectedType] and slots
 * are registered, each run picks the best slot and posts its page type there, and the next run follows after
 * [timeoutMillis].
 */
class TaskRegistry private constructor() {
    private val entries = CopyOnWriteArrayList<PageSlot>()

    val selectedType = MutableLiveData<Int>()

    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(5)

    fun isEnabled(): Boolean = selectedType.hasObservers()

    fun getEntries(): MutableList<PageSlot> = entries

    /** The ready slot (its check answers true) whose page shows, lowest index first; null when none is. */
    fun selectBestEntry(): PageSlot? =
        entries.filter { it.source.shouldShow() && it.observer?.get() == true }.minByOrNull { it.index }

    companion object {
        private val holder by lazy { TaskRegistry() }

        @JvmStatic
        fun getInstance(): TaskRegistry = holder
    }
}
