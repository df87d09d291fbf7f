/*
 * Holds one menu entry: its icon resource, title, subtitle and key. Data-class equality covers all
 * four fields, while toString joins them between decoded labels and ends with ")".
 */
package app.home.ui2

import app.crypto.text.decryptString
import com.strings.codec.StringDecoder

data class MenuItem(val iconRes: Int, val title: String, val subtitle: String, val key: String) {
    override fun toString(): String {
        return decryptString(byteArrayOf(), 33) +
                iconRes +
                decryptString(byteArrayOf(), 29) +
                title +
                StringDecoder.decode(byteArrayOf(), 32) +
                subtitle +
                decryptString(byteArrayOf(), 89) +
                key +
                ")"
    }
}
