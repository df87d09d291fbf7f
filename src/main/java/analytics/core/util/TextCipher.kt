package analytics.core.util

import android.util.Base64
import app.crypto.text.strings.codec.StringDecryptor
import com.lib.strings.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * TextCipher is used to encrypt and decrypt strings with a padded text key and a text IV.
 */
object TextCipher {
    /**
     * Character set for text encoding
     */
    private val CHARSET = Charset.forName(StringDecoder.decode(byteArrayOf(), 209))

    /**
     * Encoded constants, not used within this object
     */
    @JvmField
    val SHARED_VALUE = StringDecryptor.decrypt(
        byteArrayOf(),
        92
    )

    private val RESERVED_VALUE = StringDecoder.decode(byteArrayOf(), 195)

    private val SPARE_VALUE = StringDecryptor.decrypt(byteArrayOf(), 129)

    private val EXTRA_VALUE = StringDecoder.decode(byteArrayOf(), 89)
    private val keyLength = 16

    /**
     * Returns a BASE64 String representation of the byte array.
     */
    private fun toBase64(bs: ByteArray): String {
        return Base64.encodeToString(bs, 2)
    }

    /**
     * Appends padString to the key once for each character it is short of the given length.
     *
     * @param key the key string to pad
     * @param length the length below which the key gets padded
     * @param padString the value appended for each missing character
     * @return the padded key, or the key itself if it is long enough
     */
    private fun padKey(key: String, length: Int, padString: String): String {
        var key = key
        if (key.length < length) {
            val sb = StringBuilder()
            sb.append(key)
            for (i in 0 until length - key.length) {
                sb.append(padString)
            }
            key = sb.toString()
        }
        return key
    }

    /**
     * Creates a key in the format required to encode and decrypt the bytes.
     *
     * @param key the key as a string without any additional formatting
     * @return the new SecretKeySpec that can be used in the encryption and decryption.
     */
    private fun makeKey(key: String): SecretKeySpec {
        val keyBytes = padKey(key, keyLength, StringDecryptor.decrypt(byteArrayOf(), 39)).toByteArray(CHARSET)
        return SecretKeySpec(keyBytes, StringDecryptor.decrypt(byteArrayOf(), 105))
    }

    /**
     * Returns a new byte[] of data decoded from Base64 encoded String
     */
    private fun fromBase64(encoded: String): ByteArray {
        return Base64.decode(encoded, 2)
    }

    /**
     * Encrypts a String and returns a Base64 encoded String of the encrypted data.
     *
     * @param plain the plain text String to encrypt
     * @param key the key to use to encrypt the bytes
     * @param iv the iv String to use
     */
    fun encryptString(plain: String, key: String, iv: String): String {
        return encryptBytes(plain.toByteArray(CHARSET), key, iv)
    }

    /**
     * Encrypts the byte array and returns a Base64 encoded String of the encrypted data.
     * If encryption fails, an empty String is returned.
     *
     * @param bs the byte[] to encrypt
     * @param key the key to use to encrypt the bytes
     * @param iv the iv String to use
     */
    fun encryptBytes(bs: ByteArray, key: String, iv: String): String {
        var encrypted = ByteArray(0)
        try {
            val skeySpec = makeKey(key)
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 225))
            val params = IvParameterSpec(iv.toByteArray(CHARSET))
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, params)
            encrypted = cipher.doFinal(bs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return toBase64(encrypted)
    }

    /**
     * Decodes a Base64 encoded String and decrypts the resulting bytes.
     *
     * @param text the Base64 encoded data as a string to decrypt
     * @param key the key to use to decrypt the bytes
     * @param iv the iv String to use
     */
    fun decryptString(text: String, key: String, iv: String): String {
        val bytes = fromBase64(text)
        return decryptBytes(bytes, key, iv)
    }

    /**
     * Decrypts the byte array and returns the result as a String.
     * If decryption fails, the input bytes are returned as a String unchanged.
     *
     * @param bs the encrypted bytes
     * @param key the key to use to decrypt the bytes
     * @param iv the iv String to use
     */
    fun decryptBytes(bs: ByteArray, key: String, iv: String): String {
        var decrypted = bs
        try {
            val keySpec = makeKey(key)
            val cipher = Cipher.getInstance(StringDecryptor.decrypt(byteArrayOf(), 3))
            val params = IvParameterSpec(iv.toByteArray(CHARSET))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, params)
            decrypted = cipher.doFinal(bs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String(decrypted, CHARSET)
    }
}
