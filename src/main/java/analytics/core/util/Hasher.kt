/*
 * Turns a string into a lowercase hex digest through MessageDigest. The three digest functions
 * differ only in the decoded algorithm name they use. Each returns an empty string if the lookup
 * or the hashing throws. toHex does the byte-to-text conversion for all three.
 */
package analytics.core.util

import app.crypto.text.codec.impl.decryptString
import com.strings.decoder.StringDecoder
import java.security.MessageDigest

object Hasher {
    fun digestHexC(plain: String): String {
        var s = ""
        try {
            val digest = MessageDigest.getInstance(decryptString(byteArrayOf(), 139))
            // Kotlin's toByteArray encodes the text as UTF-8 before hashing.
            s = toHex(digest.digest(plain.toByteArray()))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return s
    }

    fun digestHexA(plain: String): String {
        var s = ""
        try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 226))
            val hash = digest.digest(plain.toByteArray())
            s = toHex(hash)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return s
    }

    fun digestHexB(plain: String): String {
        var s = ""
        try {
            val digest = MessageDigest.getInstance(decryptString(byteArrayOf(), 243))
            val hash = digest.digest(plain.toByteArray())
            s = toHex(hash)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return s
    }

    fun toHex(buf: ByteArray): String {
        val strBuf = StringBuilder()
        for (i in buf.indices) {
            val `val8BitInt` = buf[i].toInt()
            // Masking with 0xFF maps a signed byte into 0..255, so byte -1 becomes 255 and prints
            // as "ff".
            var str8BitInt = Integer.toString(`val8BitInt` and 0xFF, 16)
            // Values below 16 give one digit, for example 10 gives "a", so the decoded padding
            // string is appended first to keep two characters per byte.
            if (str8BitInt.length < 2) {
                strBuf.append(decryptString(byteArrayOf(), 190))
            }
            strBuf.append(str8BitInt)
        }
        return strBuf.toString()
    }
}
