package app.ui.log

import app.coroutine.CoroutineLauncher
import app.crypto.text.decryptString
import app.logging.BlockLogger
import com.lib.strings.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimedJobRunner {
    private var job: Job? = null

    fun restart(delayMillis: Long) {
        BlockLogger.log(
            tag = StringDecoder.decode(byteArrayOf(), 227),
            message = StringDecoder.decode(byteArrayOf(), 152) + delayMillis
        )

        job?.cancel()

        if (delayMillis > 0) {
            job = CoroutineLauncher.launch {
                delay(delayMillis)

                BlockLogger.log(decryptString(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 170))
                onTick()
            }
        }
    }

    fun cancelJob() {
        if (job == null) {
            return
        }

        BlockLogger.log(StringDecoder.decode(byteArrayOf(), 166), decryptString(byteArrayOf(), 68))

        job?.cancel()
        job = null
    }

    companion object {
        @JvmField
        val TAG: String =
            StringDecoder.decode(byteArrayOf(), 63)
    }

    abstract fun onTick()
}
