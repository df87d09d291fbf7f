package app.util

import app.util3.AesCipher

/** AES decryption of a Base64 payload with key and IV, done by [AesCipher]. */
object CryptoUtil {
    fun decrypt(data: String, key: String, iv: String): String = AesCipher.decryptBase64(data, key, iv)
}
