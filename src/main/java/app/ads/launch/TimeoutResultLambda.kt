/*
 * Waits up to a given time for PermissionManager.awaitReadyCount, logs whether it finished, then
 * answers true.
 */
package app.ads.launch

import app.crypto.text.decryptString
import app.data.state.ResultCallback
import com.strings.codec.StringDecoder
import kotlinx.coroutines.withTimeout

internal class TimeoutResultLambda(
    private val callback: ResultCallback<Boolean>,
    private val timeout: Long
) {
    suspend operator fun invoke() {
        // runCatching also catches the timeout exception from withTimeout, so a slow or failing
        // wait is logged instead of thrown.
        val result = runCatching {
            withTimeout(timeout) {
                PermissionManager.awaitReadyCount()
            }
        }
        // Logs the outcome (0 when the call failed); the callback is always told true.
        PermissionManager.getLogger().verbose(decryptString(byteArrayOf(), 98) + result.isSuccess + StringDecoder.decode(byteArrayOf(), 207) + result.getOrElse { 0 } + "]")
        callback.accept(true)
    }
}
