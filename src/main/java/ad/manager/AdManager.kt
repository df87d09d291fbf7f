/*
 * A lazily created singleton runs ad sessions through a shared queue. enqueue and requeue mark a
 * session QUEUED, append it and drain the queue on the calling thread. Each drained session goes
 * to an AdRequestController kept per ad data value, or is marked BLOCKED when a configured filter
 * matches.
 */
package ad.manager

import ad.lifecycle.AdQueue
import ads.api.session.AdSession
import app.ads.loader.ConfigManager
import app.ads.view2.ActionType
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdManager private constructor() {

    private val entries = ConcurrentHashMap<String, AdRequestController>()
    private val queue = AdQueue<AdSession>()
    private val running = AtomicBoolean(false)

    // True when none of the configured filters matches the session's ad data.
    private fun isUnhandled(session: AdSession): Boolean {
        // The first matching filter ends the loop and yields false; with no filters configured,
        // every session counts as unhandled.
        for (filter in ConfigManager.instance().filters) {
            val handled = filter.apply(session.adData)
            if (handled) {
                BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 216), decryptString(byteArrayOf(), 29) + session.adData + "]")
            }
            if (handled) return null == filter
        }
        return null == null
    }

    // Drains the queue; a call made while draining is already running returns at once.
    @Synchronized
    private fun drainQueue() {
        // Other threads wait on the monitor, but a nested call on the same thread, for example
        // from inside dropAd or setAdSource, sees running as true and returns, leaving its session
        // for this loop.
        if (running.get()) return
        running.set(true)
        var session: AdSession? = null

        while ((queue.poll().also { session = it }) != null) {
            if (isUnhandled(session!!)) {
                dispatchToEntry(session!!)
            } else {
                session!!.setAdSource(ActionType.BLOCKED, "")
            }
        }
        running.set(false)
    }

    private fun dispatchToEntry(session: AdSession) {
        // A session with an empty ad data value gets no controller, so it leaves the queue still
        // marked QUEUED.
        val entry = getOrCreateEntry(session) ?: return
        entry.dropAd(session)
    }

    fun enqueue(session: AdSession) {

        session.setAdSource(ActionType.QUEUED, "")
        queue.add(session)
        drainQueue()
    }

    fun isPending(session: AdSession): Boolean =
            queue.contains(session) || getOrCreateEntry(session)?.contains(session) == true

    fun remove(session: AdSession) {
        queue.remove(session)

        getOrCreateEntry(session)?.queueAd(session)
    }

    fun requeue(session: AdSession) {

        session.setAdSource(ActionType.QUEUED, "")
        queue.addLast(session)
        drainQueue()
    }

    private fun getOrCreateEntry(session: AdSession): AdRequestController? {
        val persistentKey = session.adData.value
        if (persistentKey.isEmpty()) {

            return null
        }

        // The lock keeps two callers from each building a controller for the same key.
        return synchronized(this) {
            entries.getOrPut(persistentKey) {
                AdRequestController(persistentKey)
            }
        }
    }

    companion object {
        private val instance = lazy { AdManager() }
        @JvmField
        val textConstant = decryptString(byteArrayOf(),185)

        fun getInstance(): AdManager = instance.value
    }
}
