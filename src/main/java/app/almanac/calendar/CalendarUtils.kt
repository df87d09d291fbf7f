/*
 * Turns 1-based year, month and day values into Calendar objects, millisecond timestamps and week
 * numbers, and maps weekday indices to labels. toMillis and getWeekOfYear both go through
 * toCalendar, which starts from the current instant. So the hour, minute, second and millisecond
 * of each result are the current time of day.
 */
package app.almanac.calendar

import app.crypto.text.codec.impl.StringCipher
import com.l.y.StringDecoder
import java.util.Calendar

object CalendarUtils {

    fun toMillis(year: Int, month: Int, day: Int): Long {
        return toCalendar(year, month, day).timeInMillis
    }

    // month is 1-based
    fun toCalendar(year: Int, month: Int, day: Int): Calendar {
        // Example: toCalendar(2024, 3, 5) sets MONTH to 2, which is March. The default Calendar is
        // lenient, so an out-of-range day such as 31 for month 4 rolls into the next month.
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
        }
    }

    fun getWeekdayLabel(weekday: Int): String {
        // Indices 0 to 6 each have their own label, and any other value gets the shared fallback
        // label.
        return when (weekday) {
            0 -> StringDecoder.decode(byteArrayOf(), 165)
            1 -> StringDecoder.decode(byteArrayOf(), 163)
            2 -> StringDecoder.decode(byteArrayOf(), 212)
            3 -> StringCipher.decryptString(byteArrayOf(), 5)
            4 -> StringDecoder.decode(byteArrayOf(), 155)
            5 -> StringDecoder.decode(byteArrayOf(), 251)
            6 -> StringDecoder.decode(byteArrayOf(), 87)
            else -> StringDecoder.decode(byteArrayOf(), 72)
        }
    }

    fun getWeekOfYear(year: Int, month: Int, day: Int): Int {
        // The week number follows the default locale's first-day-of-week and
        // minimal-days-in-first-week settings.
        val cal = toCalendar(year, month, day)
        return cal.get(Calendar.WEEK_OF_YEAR)
    }
}
