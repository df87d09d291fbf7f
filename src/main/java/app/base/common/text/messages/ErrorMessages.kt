package app.base.common.text.messages

import app.base.AppHolder
import com.xxz.mfztfd.R

/** The texts of a page that cannot be shown (string resources): the message shown, and the detail logged with it. */
object ErrorMessages {
    @JvmStatic
    fun errorMessage(): String = text(R.string.page_error_message)

    @JvmStatic
    fun supportedDetail(): String = text(R.string.page_error_supported)

    @JvmStatic
    fun offlineDetail(): String = text(R.string.page_error_offline)

    @JvmStatic
    fun testModeDetail(): String = text(R.string.page_error_test_mode)

    private fun text(id: Int): String = AppHolder.getContext().getString(id)
}
