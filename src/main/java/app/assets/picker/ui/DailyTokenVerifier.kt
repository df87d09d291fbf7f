package app.assets.picker.ui

import app.base.AppHolder
import com.xxz.mfztfd.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The debug info password of the day: today's date in the pattern the hidden config screen's password uses
 * (the project's settings_password_date_pattern; the fixed part that screen puts before it is hidden text).
 */
object DailyTokenVerifier {
    fun isValidToday(token: String): Boolean =
        token == SimpleDateFormat(AppHolder.getString(R.string.settings_password_date_pattern), Locale.getDefault()).format(Date())
}
