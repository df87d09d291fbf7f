/*
 * Loads an encrypted text asset for a key and returns it decrypted, wrapped in a Result2.
 * resolveValue maps the key to an asset filename through prefixKey and normalizeKey, reads that
 * asset, decrypts it with the caller's secret, and turns each failing stage into an error Result2
 * that carries a message.
 */
package analytics.core.util

import android.content.Context
import analytics.core.Result2
import app.text.codec.TextDecoder
import app.util3.AesCipher
import com.lib.strings.StringDecoder

object ConfigResolver {

    private val keyPrefix = StringDecoder.decode(byteArrayOf(), 44)

    /**
     * Builds the asset filename from a fixed prefix followed by the string that Hasher.digestHexB
     * returns for the key, so the same key always maps to the same file.
     */
    private fun prefixKey(key: String): String {
        val normalized = normalizeKey(key = key)
        return StringDecoder.decode(byteArrayOf(), 175) + normalized
    }

    private fun normalizeKey(key: String): String {
        return Hasher.digestHexB(key)
    }

    fun resolveValue(
        context: Context,
        key: String,
        secret: String,
    ): Result2<String> {
        AppLog2.logDebug(
            StringDecoder.decode(byteArrayOf(), 151),
            StringDecoder.decode(byteArrayOf(), 159) + key,
        )
        val assetKey = prefixKey(key = key)
        val result: Result2<String>? = if (assetKey.isEmpty()) {
            Result2.create(message = TextDecoder.decode(byteArrayOf(), 22) + assetKey + "]")
        } else {
            val encrypted = AssetReader.readAssetText(
                context = context,
                filename = assetKey,
            )
            // A missing or blank asset stops here with an error result, so the decryptor is never
            // handed empty input.
            if (encrypted.isNullOrEmpty()) {
                Result2.create(message = StringDecoder.decode(byteArrayOf(), 205) + encrypted + "]")
            } else {
                val decrypted = AesCipher.decryptBase64(
                    base64data = encrypted,
                    key = secret,
                    iv = secret,
                )
                if (decrypted.isEmpty()) {
                    Result2.create(message = TextDecoder.decode(byteArrayOf(), 19) + decrypted + "]")
                } else {
                    Result2.createWithData(decrypted)
                }
            }
        }

        return result ?: Result2.create(message = TextDecoder.decode(byteArrayOf(), 242))
    }
}
