package app.analytics.events

import app.crypto.text.decryptString
import app.prefs.store.StaticPrefs
import com.codec.strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps a per-day counter for each key in preferences.
 * A key is below the limit while its count for today is under [maxPerDay].
 */
object DailyCounter {

    const val maxPerDay: Int = 10

    @JvmField
    val storageKey: String = decryptString(byteArrayOf(), 186)

    private fun todayDate(): String =
        SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 113), Locale.getDefault()).format(Date())

    private fun toKey(s: String): String = StringDecoder.decode(byteArrayOf(), 37) + s

    fun canShow(s: String): Boolean {
        return isBelowLimit(readCount(s))
    }

    // Stored as "<date>_<count>"
    fun saveCount(s: String, i: Int): Boolean {
        StaticPrefs.putString(toKey(s), todayDate() + "_" + i)
        return true
    }

    // Returns today's count, or 0 when nothing is stored for today
    fun readCount(s: String): Int {
        val sequence = StaticPrefs.getString(toKey(s), "") ?: ""
        if (sequence.isEmpty()) return 0
        val parts = sequence.split("_")
        return if (parts.size != 2 || todayDate() != parts[0]) 0 else parts[1].toIntOrNull() ?: 0
    }

    fun isBelowLimit(i: Int): Boolean {
        return i < maxPerDay
    }
}
