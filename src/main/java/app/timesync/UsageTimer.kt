/*
 * Keeps two persisted timing records, start and elapsed, in a lazily created singleton. It also
 * turns the latest synced time into a running clock by adding the boot time that has passed since
 * that sync. Records are read through getStartRecord and getElapsedRecord, which reload from
 * TimeRecordStore whenever the cached copy is missing or no longer valid. createRecord snapshots
 * the clocks, and a record made before any sync keeps base 0 until syncAndAdjust, run after a
 * successful sync, backfills it.
 */
package app.timesync

import android.os.SystemClock
import app.crypto.text.decryptString
import work.sync.SyncWorker
import com.text.codec.StringDecoder

class UsageTimer private constructor() {
    companion object {
        @get:JvmName("instanceValue")
        val instance: UsageTimer by lazy { UsageTimer() }

        /** The timer, in the call form the app's initializers use. */
        @JvmStatic
        fun getInstance(): UsageTimer = instance

        /** Starts timing and hands back the timer (the form callers chain on). */
        @JvmStatic
        fun startTiming(): UsageTimer = instance.also { it.startTiming() }

        @JvmField
        val timerKey = decryptString(byteArrayOf(), 63)
    }

    /**
     * In-memory copies of the stored records. They are replaced on read when they turn invalid,
     * and the store helpers never overwrite them once set.
     */
    private var startRecord: TimeRecord? = null
    private var elapsedRecord: TimeRecord? = null
    private val timeSource by lazy { NetworkTimeClock() }

    fun startTiming(): Boolean {
        // A record is created only when none can be loaded, so a stored valid one is kept.
        // SyncWorker is enqueued and true is returned on every call.
        if (getElapsedRecord() == null) {
            storeElapsedRecord(createRecord())
        }

        SyncWorker.enqueue(0)
        return true
    }

    fun createRecord(): TimeRecord {
        // This is 0 without a valid synced time, so the record relies on the clocks agreeing until
        // syncAndAdjust sets its base.
        val startMillis = computeTotalElapsed()
        val record = TimeRecord()
        record.setBaseMillis(startMillis)
        val wallStart = System.currentTimeMillis()
        val bootStart = SystemClock.elapsedRealtime()
        record.setWallStartMillis(wallStart)
        record.setBootStartMillis(bootStart)
        return record
    }


    fun ensureStartRecord() {
        if (getStartRecord() == null) {
            storeStartRecord(createRecord())
        }
    }


    // Last synced time advanced by the boot time passed since, or 0 without a valid sync.
    fun computeTotalElapsed(): Long {
        val baseMillis = timeSource.cachedRecord
        var startTime: Long = 0
        if (baseMillis != null && baseMillis.isValid()) {
            val nowBootStart = SystemClock.elapsedRealtime()
            // Example: a synced base of 1,700,000 taken at boot time 10,000, with boot time now
            // 25,000, gives 1,715,000.
            startTime = baseMillis.getBaseMillis() + nowBootStart - baseMillis.getBootStartMillis()
        }
        return startTime
    }

    fun getStartDuration(): Long {
        return getStartRecord()?.getElapsedMillis() ?: 0
    }

    fun getStartRecord(): TimeRecord? {
        // A stored record that has become invalid is replaced by a fresh one and saved. If the
        // store has nothing, null is cached and returned.
        if (startRecord == null || !startRecord!!.isValid()) {
            val store = TimeRecordStore.instance
            var record = store.loadRecord(decryptString(byteArrayOf(), 196))
            if (record != null && !record.isValid()) {
                record = createRecord()
                store.saveRecord(StringDecoder.decryptString(byteArrayOf(), 171), record)
            }
            startRecord = record
        }
        return startRecord
    }

    fun getElapsedDuration(): Long {
        return getElapsedRecord()?.getElapsedMillis() ?: 0
    }

    fun getElapsedRecord(): TimeRecord? {
        // Follows the same reload rules as getStartRecord, for the elapsed record.
        if (elapsedRecord == null || !elapsedRecord!!.isValid()) {
            val store = TimeRecordStore.instance
            var record = store.loadRecord(StringDecoder.decryptString(byteArrayOf(), 47))
            if (record != null && !record.isValid()) {
                record = createRecord()
                store.saveRecord(decryptString(byteArrayOf(), 154), record)
            }
            elapsedRecord = record
        }
        return elapsedRecord
    }

    /**
     * Syncs the time and gives each record without a base time one derived from the synced time.
     * Returns the synced time.
     */
    suspend fun syncAndAdjust(): Long {
        val timeMillis = timeSource.syncTime()
        // A result of 0 or less leaves both records untouched and is returned as it is.
        if (timeMillis > 0) {
            val start = getStartRecord()
            if (start != null && start.getBaseMillis() <= 0) {
                // Gives the synced time at the record's creation: now minus the boot time passed
                // since then. Example: synced 2,000,000, boot time now 50,000 and record boot
                // start 20,000 give 1,970,000.
                val baseStart = timeMillis - (SystemClock.elapsedRealtime() - start.getBootStartMillis())
                start.setBaseMillis(baseStart)
                val store = TimeRecordStore.instance
                store.saveRecord(StringDecoder.decryptString(byteArrayOf(), 251), start)
            }
            val elapsed = getElapsedRecord()
            if (elapsed != null && elapsed.getBaseMillis() <= 0) {
                val baseElapsed = timeMillis - (SystemClock.elapsedRealtime() - elapsed.getBootStartMillis())
                elapsed.setBaseMillis(baseElapsed)
                val store = TimeRecordStore.instance
                store.saveRecord(StringDecoder.decryptString(byteArrayOf(), 78), elapsed)
            }
        }
        return timeMillis
    }

    private fun storeStartRecord(timeRecord: TimeRecord?) {
        if (timeRecord == null) {
            return
        }
        // An already cached record is kept, and a null input is ignored.
        if (startRecord != null) {
            return
        }
        startRecord = timeRecord
        val store = TimeRecordStore.instance
        store.saveRecord(decryptString(byteArrayOf(), 192), timeRecord)
    }


    private fun storeElapsedRecord(timeRecord: TimeRecord?) {
        if (timeRecord == null) {
            return
        }
        // Uses the same guards as storeStartRecord.
        if (elapsedRecord != null) {
            return
        }
        elapsedRecord = timeRecord
        val store = TimeRecordStore.instance
        store.saveRecord(StringDecoder.decryptString(byteArrayOf(), 129), timeRecord)
    }
}
