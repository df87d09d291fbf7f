/*
 * Reads a whole asset file into a String, or returns null if opening or reading it throws.
 */
package analytics.core.util

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {
    fun readAssetText(context: Context, filename: String): String? {
        var baos: ByteArrayOutputStream? = null
        var istream: InputStream? = null
        var `out`: String? = null
        try {
            istream = context.getAssets().open(filename)
            baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length = 0
            // Copies chunks of up to 1024 bytes until read returns -1 at the end of the stream.
            while ((istream.read(buffer).also { length = it }) != -1) {
                baos.write(buffer, 0, length)
            }
            // The bytes are decoded with the platform default charset.
            `out` = baos.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Errors while closing are swallowed, so text that was already read is still returned.
            try {
                if (baos != null) {
                    baos.close()
                }

                if (istream != null) {
                    istream.close()
                }
            } catch (e: Exception) {
            }
        }
        return `out`
    }
}
