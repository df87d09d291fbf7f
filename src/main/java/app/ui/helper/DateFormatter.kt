/*
 * Formats epoch milliseconds with the given pattern in the default locale, building a new
 * formatter on each call.
 */
package app.ui.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
