/*
 * Reports an event, stores a true preference flag, then passes the received boolean on unchanged
 * to the wrapped callback.
 */
package app.ads.launch

import app.bootstrap.runtime.EventReporter
import app.cache.store.PrefsStore
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import com.strings.codec.StringDecoder

internal class BooleanResultCallback(
    private val callback: ResultCallback<Boolean>
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 74), mapOf(
            StringDecoder.decode(byteArrayOf(), 218) to decryptString(byteArrayOf(), 63)
        ))
        // The flag is stored as true even when result is false or null.
        PrefsStore.putBoolean(decryptString(byteArrayOf(), 160), true)
        callback.accept(result)
    }
}
