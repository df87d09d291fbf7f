/*
 * Identifies an app icon request by an ApplicationInfo, a signature or a cache key. Each companion
 * factory fills one field on a new instance and leaves the others null or empty. equals and
 * hashCode cover all three fields, so keys built the same way match.
 */
package app.icon.loader

import android.content.pm.ApplicationInfo
import com.strings.decode.StringDecoder

/**
 * Model class for app icon loading.
 *
 * Created from an ApplicationInfo, a signature or a cache key.
 */
class AppModelKey private constructor(){
    @Transient var applicationInfo: ApplicationInfo? = null
    @Transient var cacheKey: String = ""
    @Transient var signature: String = ""

    /**
     * Keys match only when all three fields match. So fromCacheKey("a") and fromSignature("a")
     * differ: the first has cacheKey "a" and signature "", the second the reverse.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppModelKey

        if (cacheKey != other.cacheKey) return false
        if (applicationInfo != other.applicationInfo) return false
        if (signature != other.signature) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using 31 as the factor. A null
     * applicationInfo adds 0.
     */
    override fun hashCode(): Int {
        var result = cacheKey.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + signature.hashCode()
        return result
    }

    /**
     * Joins cacheKey, the package name (printed as null when absent) and signature between
     * fragments from StringDecoder.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 50) + cacheKey + StringDecoder.decode(byteArrayOf(), 133) + applicationInfo?.packageName + StringDecoder.decode(byteArrayOf(), 104) + signature + StringDecoder.decode(byteArrayOf(), 54)
    }

    companion object {
        @JvmStatic
        fun fromApplicationInfo(applicationInfo: ApplicationInfo): AppModelKey {
            val model = AppModelKey()
            model.applicationInfo = applicationInfo
            return model
        }
        @JvmStatic
        fun fromSignature(signature: String): AppModelKey {
            val model = AppModelKey()
            model.signature = signature
            return model
        }
        @JvmStatic
        fun fromCacheKey(cacheKey: String): AppModelKey {
            val model = AppModelKey()
            model.cacheKey = cacheKey
            return model
        }
    }
}
