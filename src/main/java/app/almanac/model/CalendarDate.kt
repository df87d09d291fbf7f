/*
 * Immutable day value with a 1-based month and a weekday from 0 to 6, usually built from a
 * Calendar by fromCalendar. equals and hashCode both use all four fields, so two dates that differ
 * only in weekday are not equal.
 */
package app.almanac.model

import app.crypto.text.codec.impl.StringCipher
import com.l.y.StringDecoder
import java.util.Calendar

class CalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val weekday: Int
) {
    companion object {
        // month is 1-based, weekday 0 is Sunday
        fun fromCalendar(calendar: Calendar = Calendar.getInstance()): CalendarDate {
            return CalendarDate(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH),
                weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDate) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        if (weekday != other.weekday) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: year 2024, month 1, day 2 and weekday 3 give 2024*31+1=62745, then
        // 62745*31+2=1945097, then 1945097*31+3=60298010.
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + weekday.hashCode()
        return result
    }

    override fun toString(): String {
        return StringCipher.decryptString(byteArrayOf(), 115) + year +
                StringDecoder.decode(byteArrayOf(), 160) + month +
                StringDecoder.decode(byteArrayOf(), 133) + day +
                StringDecoder.decode(byteArrayOf(), 153) + weekday +
                ")"
    }
}
