/*
 * Base64-decodes the bytes, then passes the result and the key to StringDecoder.
 */
package app.crypto.text

import app.crypto.text.base64.Base64Decoder
import com.text.crypto.StringDecoder

fun decryptString(src: ByteArray, key: Int): String =
    StringDecoder.decode(Base64Decoder.decode(src, 0), key)

@JvmName("decryptStringExt")
fun ByteArray.decryptString(key: Int): String = decryptString(this, key)
