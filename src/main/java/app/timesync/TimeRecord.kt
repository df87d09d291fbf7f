/*
 * Holds one timing snapshot: a base time taken from synced time, plus the wall-clock and
 * boot-clock readings at creation. getElapsedMillis measures from the base using UsageTimer's
 * current synced time, and falls back to wall-clock time since start while isValid still trusts
 * the record. isValid compares how far each clock has moved since start, so a wall-clock change or
 * a reboot invalidates a record that has no base yet.
 */
package app.timesync

import android.os.SystemClock
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.util3.SettingStore
import com.text.codec.StringDecoder

class TimeRecord constructor() {
    companion object Factory {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 122)
    }

    /**
     * Synced time when the record was made; 0 or less means not yet known, and syncAndAdjust fills
     * it in later.
     */
    private var baseMillis: Long = 0
    private var wallStartMillis: Long = 0
    private var bootStartMillis: Long = 0


    fun getElapsedMillis(): Long {
        val cur = UsageTimer.instance.computeTotalElapsed()
        // Example: base 1,000,000 and current synced time 1,005,000 give 5,000. With no valid sync
        // the current value is 0, and the fallback below applies.
        if (cur > baseMillis) {
            return cur - baseMillis
        }
        return if (!isValid()) 0 else System.currentTimeMillis() - wallStartMillis
    }


    fun setBaseMillis(base: Long) {
        baseMillis = base
    }

    fun setBootStartMillis(bootStart: Long) {
        bootStartMillis = bootStart
    }

    fun getBootStartMillis(): Long {
        return bootStartMillis
    }

    fun setWallStartMillis(wallStart: Long) {
        wallStartMillis = wallStart
    }

    // Valid once a base time is set, or while wall clock and boot clock still advance in step.
    fun isValid(): Boolean {
        if (baseMillis > 0) {
            return true
        } else {
            val wallDelta = System.currentTimeMillis() - wallStartMillis
            val bootDelta = SystemClock.elapsedRealtime() - bootStartMillis
            BlockLogger.instance.log(
                SettingStore.instance, decryptString(
                    byteArrayOf(),
                    62
                ), (StringDecoder.decryptString(
                    byteArrayOf(),
                    112
                ) + wallDelta) + decryptString(byteArrayOf(), 40) + bootDelta
            )
            // Example: a wall delta of 60,000 and a boot delta of 59,500 differ by 500, so the
            // record is valid. Moving the wall clock an hour forward makes the gap 3,600,000 and
            // the record invalid.
            val offset = Math.abs(wallDelta - bootDelta)
            return offset < 1000
        }
    }

    fun getWallStartMillis(): Long {
        return wallStartMillis
    }

    fun getBaseMillis(): Long {
        return baseMillis
    }

    override fun toString(): String {
        return decryptString(
            byteArrayOf(),
            21
        ) + baseMillis + StringDecoder.decryptString(
            byteArrayOf(),
            5
        ) + wallStartMillis + decryptString(
            byteArrayOf(),
            234
        ) + bootStartMillis + ")"
    }
}
