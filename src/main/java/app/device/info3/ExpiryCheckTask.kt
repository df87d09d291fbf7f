/*
 * A task for the base scheduler that logs, then re-runs SessionTimer's time check. It reports
 * itself as disabled, asks for zero duration on every attempt, and its load step always returns
 * true.
 */
package app.device.info3

import app.base.info.state.BaseTask
import app.crypto.text.decryptString
import app.log.AppLogger
import com.lib.text.StringDecoder

class ExpiryCheckTask : BaseTask() {

    override fun isEnabled(): Boolean = false

    override val tag: String = decryptString(byteArrayOf(), 78)

    override fun getDurationMillis(attempt: Int): Long = 0L

    override suspend fun loadFlag(): Boolean {
        val log = AppLogger.forTag(StringDecoder.decode(byteArrayOf(), 54))
        log.verbose(decryptString(byteArrayOf(), 94))
        // Re-runs the expiry check, which reschedules this task while time remains.
        SessionTimer.isSessionActive()
        return true
    }
}
