/*
 * Handles a failure by reporting an event, storing a false preference flag and answering false to
 * the wrapped callback.
 */
package app.ads.launch

import app.bootstrap.runtime.EventReporter
import app.cache.store.PrefsStore
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import com.strings.codec.StringDecoder

internal class ErrorCallback(
    private val callback: ResultCallback<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        EventReporter.report(decryptString(byteArrayOf(), 20), mapOf(
            decryptString(byteArrayOf(), 171) to decryptString(byteArrayOf(), 113)
        ))
        PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(), 76), false)
        // The throwable is neither logged nor rethrown, so callers only see false.
        callback.accept(false)
    }
}
