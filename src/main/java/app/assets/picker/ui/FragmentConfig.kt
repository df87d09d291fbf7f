/*
 * Decides whether the app counts as recently installed. isRecentInstall reads an install timestamp
 * from AppRuntime and measures calendar days from it to now through elapsedDays and daysBetween.
 * It then stores the boolean in a three-hour TimedValue, so later calls skip the blocking read.
 * rollPercent is a separate random percentage check.
 */
package app.assets.picker.ui

import app.battery.receiver.TimedValue
import app.bootstrap.runtime.AppRuntime
import app.crypto.text.decryptString
import app.log.AppLogger
import java.util.Calendar
import java.util.concurrent.TimeUnit

object FragmentConfig {

    // Caches the recent-install result for three hours.
    private val cache: TimedValue<Boolean> = TimedValue(TimeUnit.HOURS.toMillis(3))

    fun rollPercent(pct: Int): Boolean {
        // Math.random() in [0,1) times 100, truncated, gives 0..99, so pct 30 passes for 30 of 100
        // outcomes, pct 0 never passes and pct 100 always passes.
        return Math.random().times(100).toInt() < pct
    }

    // Day-of-year difference; any change of year counts as 365 days.
    fun daysBetween(startTime: Long, endTime: Long): Int {
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        startCal.timeInMillis = startTime
        endCal.timeInMillis = endTime
        val startDay = startCal.get(Calendar.DAY_OF_YEAR)
        val endDay = endCal.get(Calendar.DAY_OF_YEAR)
        return if (startCal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)) {
            365
        } else if (startDay != endDay) {
            // Example: day 40 and day 45 give 5; the absolute value makes argument order
            // irrelevant.
            Math.abs(endDay - startDay)
        } else {
            0
        }
    }
    fun elapsedDays(start: Long, now: Long): Int {
        // Timestamps below 1000 ms count as unset and give 0 days.
        if (start < 1000L) return 0
        return if (now <= start) 0
        else daysBetween(start, now).also { v ->
            AppLogger.setTag(decryptString(byteArrayOf(), 155) + v)
        }.let { if (it > 0) it else 0 }
    }

    fun isRecentInstall(): Boolean {
        val hasCache = cache.get() != null
        if (!hasCache) {
            // blockingGet stalls the calling thread until the install timestamp is available.
            val installedAt = AppRuntime.observeCount().blockingGet()
            // Only a result of 0 days counts as recent, so an install at 23:59 yesterday already
            // counts as 1 day.
            return (elapsedDays(installedAt, System.currentTimeMillis()) < 1)
                .also { result -> cache.put(result) }
        }
        return cache.get()!!
    }

}
