/*
 * Immutable entry holding a label, a checked flag and a value; toString joins all three between
 * decoded string fragments.
 */
package app.core

import app.crypto.text.string.cipher.StringCipher
import com.strings.codec.StringDecoder

class LabelItem(val label: String, val checked: Boolean, val value: String) {

    override fun toString(): String {
        return "${StringCipher.decryptString(byteArrayOf(), 163)}$label${StringCipher.decryptString(byteArrayOf(), 191)}$checked${StringDecoder.decode(byteArrayOf(), 255)}$value${StringDecoder.decode(byteArrayOf(), 117)}"
    }
}
