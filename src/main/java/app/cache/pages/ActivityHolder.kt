/*
 * Holds one rule record of three strings, name, type and value; toString joins them between
 * strings returned by StringDecoder.decodeString.
 */
package app.cache.pages

import com.strings.decoder.StringDecoder

data class ActivityHolder(
    val name: String,
    val type: String,
    val value: String
) {
    override fun toString(): String {
        return StringDecoder.decodeString(byteArrayOf(), 18) + name + StringDecoder.decodeString(byteArrayOf(), 86) + type + StringDecoder.decodeString(byteArrayOf(), 178) + value + StringDecoder.decodeString(byteArrayOf(), 109)
    }
}
