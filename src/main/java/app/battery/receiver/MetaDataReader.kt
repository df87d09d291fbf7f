/*
 * Reads application meta-data values as strings and caches each value it finds by key, so later
 * lookups skip the package manager.
 */
package app.battery.receiver

import android.content.Context
import android.content.pm.PackageManager
import java.util.HashMap

object MetaDataReader {

    private val cache = HashMap<String, String>(8)

    private fun getCached(key: String): String? = cache[key]

    fun getMetaData(context: Context, key: String, defaultValue: String?): String? {
        getCached(key)?.let { return it }
        return try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            // Only found values are cached. A missing key or a null bundle returns the default
            // without caching, so the next call queries again.
            appInfo.metaData?.get(key)?.toString()?.also { cache[key] = it }
                ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    fun getMetaDataOrDefault(context: Context, key: String, defaultValue: String = ""): String =
        getMetaData(context, key, defaultValue) ?: defaultValue
}
