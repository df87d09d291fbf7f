/*
 * Hashes an installed package's signing certificates, read through PackageManager, into upper-case
 * hex strings with a separator between bytes. Three getters each pick one algorithm constant and
 * return the first hash or an empty string. getSignatureHashes reads the signatures, digests each
 * with the requested algorithm and keeps the list in a shared HashMap. Errors are printed and
 * replaced by fallback values instead of being thrown.
 */
package reflect

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.crypto.text.decryptString
import com.l.y.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHasher {
    /**
     * Lives for the whole process and hands back its ArrayList instances themselves, so a caller
     * that edits a returned list also edits the stored entry.
     */
    private val cache: HashMap<String, ArrayList<String>> = HashMap()

    /**
     * Yields an empty string when the lookup returns null or an empty list; otherwise the hash of
     * the first signature.
     */
    fun getPrimarySignature(context: Context, packageName: String): String {
        val signatures = getSignatureHashes(context, packageName, PRIMARY_ALGORITHM)
        return if (signatures != null && signatures.size != 0) signatures[0] else ""
    }

    /**
     * Same as getPrimarySignature, but the hash uses the secondary algorithm.
     */
    fun getSecondarySignature(context: Context, packageName: String): String {
        val signatures = getSignatureHashes(context, packageName, SECONDARY_ALGORITHM)
        return if (signatures != null && signatures.size != 0) signatures[0] else ""
    }

    /**
     * Same as getPrimarySignature, but the hash uses the tertiary algorithm.
     */
    fun getTertiarySignature(context: Context, packageName: String): String {
        val signatures = getSignatureHashes(context, packageName, TERTIARY_ALGORITHM)
        return if (signatures != null && signatures.size != 0) signatures[0] else ""
    }

    /**
     * Returns null only when context or algorithm is null; otherwise a list with one entry per
     * signature, or an empty list when the package cannot be read.
     */
    fun getSignatureHashes(context: Context?, packageName: String, algorithm: String?): ArrayList<String>? {
        var hash: String
        if (context == null || algorithm == null) {
            return null
        }
        // A hit returns the stored list without reading the package again.
        if (cache.containsKey(packageName)) {
            return cache[packageName]
        }
        val hashList = ArrayList<String>()
        try {
            val signatures = getSignatures(context, packageName)
            if (signatures != null) {
                for (signature in signatures) {
                    // Kept when the algorithm matches none of the three constants below.
                    hash = StringDecoder.decode(byteArrayOf(), 89)
                    if (PRIMARY_ALGORITHM == algorithm) {
                        hash = digestColonHex(signature, PRIMARY_ALGORITHM)
                    } else if (SECONDARY_ALGORITHM == algorithm) {
                        hash = digestColonHex(signature, SECONDARY_ALGORITHM)
                    } else if (TERTIARY_ALGORITHM == algorithm) {
                        hash = digestColonHex(signature, TERTIARY_ALGORITHM)
                    }
                    // Order follows the array from PackageManager, so index 0 is what the
                    // single-value getters return.
                    hashList.add(hash)
                }
            }
        } catch (e: Exception) {
            // An exception partway through leaves a partial list, which is still stored and
            // returned.
            e.printStackTrace()
        }
        // Stored under the algorithm, while lookups above use the package name
        cache[algorithm] = hashList
        return hashList
    }

    private fun getSignatures(context: Context, packageName: String): Array<Signature>? {
        return try {
            // A package that is not installed throws NameNotFoundException, which the catch below
            // turns into null.
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            packageInfo.signatures
        } catch (error: Exception) {
            error.printStackTrace()
            null
        }
    }

    /**
     * Gives lowercase hex with no separators, or the decrypted fallback if hashing throws.
     */
    private fun digestHex(signature: Signature, digestAlgorithm: String): String {
        val bytes = signature.toByteArray()
        var digest = decryptString(byteArrayOf(), 210)
        try {
            val messageDigest = MessageDigest.getInstance(digestAlgorithm)
            if (messageDigest != null) {
                val byteArray = messageDigest.digest(bytes)
                val hashString = StringBuilder()
                for (hashByte in byteArray) {
                    // OR with 0x100 always yields three hex digits, so substring(1, 3) keeps two
                    // with zero padding: byte 0x0A becomes "10a", then "0a"; byte -1 masks to
                    // 0xFF, giving "1ff", then "ff".
                    hashString.append(Integer.toHexString(0x100 or (hashByte.toInt() and 0xFF)).substring(1, 3))
                }
                digest = hashString.toString()
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return digest
    }

    // Upper-case hex bytes, each followed by a separator; the trailing separator is dropped
    private fun digestColonHex(signature: Signature, digestAlgorithm: String): String {
        val bytes = signature.toByteArray()
        var digest = StringDecoder.decode(byteArrayOf(), 82)
        try {
            // An unknown algorithm name throws NoSuchAlgorithmException, leaving the fallback
            // value as the result.
            val messageDigest = MessageDigest.getInstance(digestAlgorithm)
            if (messageDigest != null) {
                val byteArray = messageDigest.digest(bytes)
                val hashString = StringBuilder()
                for (hashByte in byteArray) {
                    // For example, byte -16 masks to 0xF0, giving "1f0", then "F0", followed by
                    // the separator.
                    hashString.append(Integer.toHexString(0x100 or (hashByte.toInt() and 0xFF)).substring(1, 3).uppercase(Locale.getDefault())).append(decryptString(byteArrayOf(), 212))
                }
                digest = hashString.substring(0, hashString.length - 1).toString()
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return digest
    }

    /**
     * Names passed to MessageDigest.getInstance and matched by equality in getSignatureHashes;
     * decoded once when the object is first used.
     */
    private val PRIMARY_ALGORITHM = StringDecoder.decode(byteArrayOf(), 67)
    private val SECONDARY_ALGORITHM = StringDecoder.decode(byteArrayOf(), 78)
    private val TERTIARY_ALGORITHM = StringDecoder.decode(byteArrayOf(), 128)
    /**
     * Read-only access to the same three names, so callers can pass them to getSignatureHashes.
     */
    val primaryAlgorithm: String
        get() = PRIMARY_ALGORITHM
    val secondaryAlgorithm: String
        get() = SECONDARY_ALGORITHM
    val tertiaryAlgorithm: String
        get() = TERTIARY_ALGORITHM
}
