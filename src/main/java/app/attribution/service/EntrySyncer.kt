/*
 * Records whether each package in the attribution configuration is enabled, then later reports the
 * first package that has since become enabled. queryStatus calls refreshCache, which builds one
 * record per configured package through loadCachedEntries and writes them to CacheStore as JSON.
 * loadAttribution reads a JSON string from CacheStore through loadEntries and checks each stored
 * flag against the package's current state. CacheStore is the only state shared between these two
 * paths, and each step logs through BlockLogger.
 */
package app.attribution.service

import app.battery.receiver.PackageHelper
import app.cache.model.AppRecord
import app.cache.store.CacheStore
import app.config.parse.ConfigReader
import app.crypto.text.decryptString
import app.device.info2.StoredValue
import app.logging.BlockLogger
import app.util3.AppHolder
import com.text.decode.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EntrySyncer : AttributionService {

    // 0 when the package is listed in the loaded configuration, 3 otherwise
    override suspend fun queryAttribution(applicationId: String, isTest: Boolean): Int {
        val appConfig = ConfigReader.loadConfig()?.getAttributionConfig()
        return if (appConfig?.packageList?.contains(applicationId) == true) 0 else 3
    }

    /**
     * Always returns 0 and never reads packageName; the call exists only to refresh the stored
     * snapshot.
     */
    override suspend fun queryStatus(packageName: String): Int {
        refreshCache()
        return 0
    }

    override suspend fun loadAttribution(): AppRecord? = findFirstValid()

    /**
     * The status argument is ignored.
     */
    override fun setStatus(status: Int) {}

    /**
     * When no records are produced, such as a missing config or an empty package list, it returns
     * early and leaves any earlier stored JSON as it was.
     */
    private suspend fun refreshCache() {
        withContext(Dispatchers.IO) {
            val cached = loadCachedEntries()
            if (cached.isNullOrEmpty()) {
                BlockLogger.log(
                    StoredValue,
                    StringDecoder.decode(byteArrayOf(), 250),
                    decryptString(byteArrayOf(), 45)
                )
                return@withContext
            }
            val start = System.currentTimeMillis()
            val json = AppRecord.toJson(cached)
            // A null or empty serialization skips the write.
            if (!json.isNullOrEmpty()) {
                CacheStore.putString(decryptString(byteArrayOf(), 252), json)
            }
            // This duration covers only serialization and the write, not the package lookups.
            val duration = System.currentTimeMillis() - start
            BlockLogger.log(
                StoredValue,
                decryptString(byteArrayOf(), 8),
                decryptString(byteArrayOf(), 185) + duration
            )
        }
    }

    private suspend fun loadCachedEntries(): List<AppRecord>? = withContext(Dispatchers.IO) {
        val config = ConfigReader.loadConfig()?.getAttributionConfig()
        if (config == null) {
            BlockLogger.log(
                StoredValue,
                decryptString(byteArrayOf(), 50),
                decryptString(byteArrayOf(), 46)
            )
            return@withContext null
        }

        val packageList = config.packageList
        if (packageList.isNullOrEmpty()) {
            BlockLogger.log(
                StoredValue,
                decryptString(byteArrayOf(), 200),
                StringDecoder.decode(byteArrayOf(), 151)
            )
            return@withContext null
        }

        // Keeps the list order and any duplicates; for example, three packages with one disabled
        // give three records, one with enabled=false.
        packageList.map { pkg ->
            AppRecord(
                packageName = pkg,
                enabled = PackageHelper.isAppEnabled(AppHolder.instance.getContext(), pkg)
            )
        }
    }

    private suspend fun loadEntries(): List<AppRecord>? = withContext(Dispatchers.IO) {
        val json = CacheStore.getStringValue(StringDecoder.decode(byteArrayOf(), 22))
        // Only an empty string returns null here; otherwise the caller gets whatever fromJson
        // produces.
        if (json.isEmpty()) {
            BlockLogger.log(
                StoredValue,
                decryptString(byteArrayOf(), 250),
                StringDecoder.decode(byteArrayOf(), 47)
            )
            return@withContext null
        }
        AppRecord.fromJson(json)
    }

    private suspend fun findFirstValid(): AppRecord? = withContext(Dispatchers.IO) {
        val start = System.currentTimeMillis()
        val entries = loadEntries()

        val result = if (entries.isNullOrEmpty()) {
            BlockLogger.log(
                StoredValue,
                decryptString(byteArrayOf(), 118),
                decryptString(byteArrayOf(), 112)
            )
            null
        } else {
            // first entry that was not enabled when cached but is enabled now
            entries.firstOrNull {
                // For example, stored [a enabled=true, b enabled=false] with b now enabled returns
                // b; a is never returned, because only a false-to-true change counts.
                !it.enabled && PackageHelper.isAppEnabled(
                    AppHolder.instance.getContext(),
                    it.packageName
                )
            }
        }

        // Covers both the read and the per-entry checks, and is logged whether or not a match was
        // found.
        val duration = System.currentTimeMillis() - start
        BlockLogger.log(
            StoredValue,
            decryptString(byteArrayOf(), 166),
            decryptString(byteArrayOf(), 101) + duration
        )
        result
    }

    companion object {
        /**
         * lazy synchronizes its first initialization by default, so all callers share one
         * instance. The private getter is renamed so it cannot clash with getInstance.
         */
        private val instanceLazy = lazy { EntrySyncer() }
        @get:JvmName("instanceValue")
        private val instance: EntrySyncer by instanceLazy

        @JvmField
        val tagKey = decryptString(byteArrayOf(), 1)
        @JvmField
        val prefKey = decryptString(byteArrayOf(), 188)

        @JvmStatic
        fun getInstance(): EntrySyncer = instance
    }
}
