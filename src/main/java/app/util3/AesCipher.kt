/*
 * Encrypts and decrypts data with a javax.crypto Cipher and passes ciphertext around as Base64
 * without line breaks. Each public method runs its key and IV strings through normalizeKey,
 * encodes them with the shared charset, and gives them to the cipher as a SecretKeySpec and an
 * IvParameterSpec. Encryption goes from text to bytes, through doFinal, then to Base64, and
 * decryption runs the reverse path. Any exception in the cipher step is printed and swallowed, so
 * callers get empty output instead of an error.
 */
package app.util3

import android.util.Base64
import app.crypto.text.decryptString
import com.l.y.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private val charset = Charset.forName(decryptString(byteArrayOf(), 23))
    @JvmField
    val charsetName: String = StringDecoder.decryptString(byteArrayOf(), 240)
    private val algorithmName: String = decryptString(byteArrayOf(), 168)
    private val providerName: String = decryptString(byteArrayOf(), 120)
    private val transformName: String = decryptString(byteArrayOf(), 180)
    private val blockSize = 16

    private fun encodeBase64(raw: ByteArray): String {
        return Base64.encodeToString(raw, Base64.NO_WRAP)
    }

    // Truncates or pads the value to exactly the block size.
    private fun normalizeKey(key: String): String {
        var normalized = key
        // A 20-character key keeps only its first 16 characters, while a 3-character key has the
        // decoded filler appended until the loop condition is met.
        if (key.length > this.blockSize) {
            normalized = key.substring(0, this.blockSize)
        } else {
            if (key.length < this.blockSize) {
                val padded = StringBuilder(key)
                while (padded.length != this.blockSize) {
                    padded.append(decryptString(byteArrayOf(), 162))
                }
                normalized = padded.toString()
            }
        }
        return normalized
    }

    private fun toSecretKey(kstr: String): SecretKeySpec {
        val key = padToLength(kstr, this.blockSize, decryptString(byteArrayOf(), 216))
        return SecretKeySpec(key.toByteArray(charset), decryptString(byteArrayOf(), 172))
    }

    private fun padToLength(str: String, len: Int, str2: String): String {
        var result = str
        // Strings already at or above len come back unchanged, and shorter ones get str2 appended
        // once for each missing character.
        if (str.length < len) {
            val buffer = StringBuilder()
            buffer.append(result)
            for (i in 0 until len - str.length) {
                buffer.append(str2)
            }
            result = buffer.toString()
        }
        return result
    }

    private fun decodeBase64(base64: String): ByteArray {
        return Base64.decode(base64, Base64.NO_WRAP)
    }

    fun encryptString(plaintext: String, key: String, iv: String): String {
        return encryptBytes(plaintext.toByteArray(charset), key, iv)
    }

    fun encryptBytes(plaintext: ByteArray, key: String, iv: String): String {
        // Starts empty, so a failed init or doFinal still returns a valid Base64 string of an
        // empty array.
        var result = ByteArray(0)
        try {
            val spec = toSecretKey(normalizeKey(key))
            val cipher = Cipher.getInstance(StringDecoder.decryptString(byteArrayOf(), 164))
            // The IV goes through the same normalization as the key before it is encoded to bytes.
            cipher.init(Cipher.ENCRYPT_MODE, spec, IvParameterSpec(normalizeKey(iv).toByteArray(charset)))
            result = cipher.doFinal(plaintext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return encodeBase64(result)
    }

    fun decryptBase64(base64data: String, key: String, iv: String): String {
        return decryptBytes(decodeBase64(base64data), key, iv)
    }

    fun decryptBytes(ciphertext: ByteArray, key: String, iv: String): String {
        // Stays empty on failure, so a wrong key, a wrong IV or corrupted input returns an empty
        // string instead of throwing.
        var result = ByteArray(0)
        try {
            val spec = toSecretKey(normalizeKey(key))
            val cipher = Cipher.getInstance(decryptString(byteArrayOf(), 159))
            cipher.init(Cipher.DECRYPT_MODE, spec, IvParameterSpec(normalizeKey(iv).toByteArray(charset)))
            result = cipher.doFinal(ciphertext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Decodes with the same charset that encryptString uses, so text round-trips when both
        // directions share it.
        return String(result, charset)
    }
}
