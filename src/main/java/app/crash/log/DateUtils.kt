/*
 * Formats, parses and compares dates using SimpleDateFormat and Calendar in the default locale and
 * time zone. The pattern fields hold format strings for callers. formatDate and formatTime build a
 * fresh formatter on each call, and parseDate returns null instead of throwing. isToday and
 * daysSince count calendar days against the current time through daysBetween.
 */
package app.crash.log

import app.crypto.text.decryptString
import com.text.decoder.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {
    @JvmField
    val patternDefault: String = StringDecoder.decode(byteArrayOf(), 14)
    @JvmField
    val patternShort: String = StringDecoder.decode(byteArrayOf(), 212)
    @JvmField
    val patternTime: String = decryptString(byteArrayOf(), 147)
    @JvmField
    val patternFull: String = StringDecoder.decode(byteArrayOf(), 18)
    @JvmField
    val patternDate: String = StringDecoder.decode(byteArrayOf(), 158)
    @JvmField
    val patternLong: String = StringDecoder.decode(byteArrayOf(), 94)

    /**
     * A new SimpleDateFormat per call means no formatter instance is shared between threads, since
     * that class is not thread-safe.
     */
    fun formatDate(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    fun formatTime(datetime: Long, format: String): String {
        return formatDate(Date(datetime), format)
    }

    /**
     * Counts calendar-day boundaries using day of year, not 24-hour spans. The arguments are
     * ordered first, so the result is never negative. Within one year, day 10 to day 15 gives 5.
     * Across years, with start on day 360 of a 365-day year and end on day 3 of the next year, the
     * loop adds 365-360=5 and then 3, giving 8. Any years in between add their full length.
     */
    private fun daysBetween(start: Long, end: Long): Int {
        var start = start
        var end = end
        if (start >= end) {
            // also runs after end is read, so start takes the old end and end takes the old start.
            start = end.also { end = start }
        }
        var days = 0
        val calStart = Calendar.getInstance()
        val calEnd = Calendar.getInstance()
        calStart.timeInMillis = start
        calEnd.timeInMillis = end
        val startYear = calStart[Calendar.YEAR]
        val endYead = calEnd[Calendar.YEAR]
        if (endYead > startYear) {
            val startDay = calStart[Calendar.DAY_OF_YEAR]
            val endDay = calEnd[Calendar.DAY_OF_YEAR]
            for (y in startYear..endYead) {
                days += if (y == startYear) {
                    (if (GregorianCalendar().isLeapYear(startYear)) 366 else 365) - startDay
                } else if (y == endYead) endDay else if (GregorianCalendar().isLeapYear(
                        y
                    )
                ) 366 else 365
            }
        } else if (endYead == startYear) {
            days = calEnd[Calendar.DAY_OF_YEAR] - calStart[Calendar.DAY_OF_YEAR]
        }
        return days
    }

    fun isToday(time: Long): Boolean {
        // A later time on the same day also gives 0, because daysBetween orders its arguments.
        return daysSince(time) == 0
    }

    fun daysSince(time: Long): Int {
        return daysBetween(time, Date().time)
    }

    /**
     * parse may match only a leading part of dateStr and ignore any trailing text. Any parse error
     * is printed and turned into null.
     */
    fun parseDate(dateStr: String, pattern: String): Date? {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        try {
            return format.parse(dateStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
