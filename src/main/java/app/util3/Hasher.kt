/*
 * Hashes strings with three digest algorithms whose names are decoded at runtime, each returning a
 * hex string. Each method encodes the input as UTF-8, digests it and passes the bytes to toHex.
 * Any failure, such as an unknown algorithm, is printed and yields an empty string.
 */
package app.util3

import app.crypto.text.decryptString
import com.l.y.StringDecoder
import java.security.MessageDigest

object Hasher {
    fun hashPrimary(raw: String): String {
        return try {
            val md = MessageDigest.getInstance(decryptString(byteArrayOf(), 37))
            val digest = md.digest(raw.toByteArray())
            digest.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    fun hashSecondary(raw: String): String {
        return try {
            val md = MessageDigest.getInstance(decryptString(byteArrayOf(), 139))
            val digest = md.digest(raw.toByteArray())
            digest.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    fun hashTertiary(raw: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decryptString(byteArrayOf(), 219))
            val digest = md.digest(raw.toByteArray())
            digest.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun ByteArray.toHex(): String = buildString {
        for (b in this@toHex) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 gives "ff" and byte
            // 10 gives "a".
            val hex = (b.toInt() and 0xFF).toString(16)
            // One-digit results, such as "a", get a decoded prefix appended before the digit.
            if (hex.length < 2) append(decryptString(byteArrayOf(), 27))
            append(hex)
        }
    }
}
