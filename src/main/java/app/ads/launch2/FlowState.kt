/*
 * Holds one flow step: a label, a timeout, an active flag, the flow itself, and a cached flag that
 * defaults to false.
 */
package app.ads.launch2

import app.crypto.text.decryptString
import com.strings.codec.StringDecoder
import kotlinx.coroutines.flow.Flow

data class FlowState(
    val label: String,
    val timeout: Long,
    val active: Boolean,
    val flow: Flow<*>,
    val cached: Boolean = false,
) {
    /**
     * Builds the text by placing StringDecoder and decryptString pieces between the field values,
     * replacing the data class's generated form.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 155) + label + StringDecoder.decode(byteArrayOf(), 160) + timeout + decryptString(byteArrayOf(), 249) + active + decryptString(byteArrayOf(), 173) + flow + StringDecoder.decode(byteArrayOf(), 170) + cached + ")"
    }
}
