/*
 * Tracks a per-day count of clicks and pulls in one DailyStats object that is loaded from
 * StaticPrefs when the tracker is built and saved back after each change. Each queryStatus call
 * first resets the counters if the stored date differs from today, then counts a click and
 * compares pulls divided by clicks with a float read from ConfigReader. setStatus counts a pull
 * only for code 0. The attribution load and query methods return fixed values.
 */
package app.attribution.service

import app.attribution.config.LogChannels
import app.cache.model.AppRecord
import app.config.parse.ConfigReader
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.prefs.store.StaticPrefs
import com.google.gson.annotations.SerializedName
import com.strings.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts daily clicks and pulls and reports whether the pull ratio stays within the configured budget.
 */
class ClickPullTracker : AttributionService {

    /**
     * Loaded once per instance and changed in place, so the object in memory is the working copy
     * and each change is saved right after it.
     */
    private val stats = DailyStats.StatsStore.load()

    class DailyStats {
        @SerializedName("click_c") var clickCount = 0
        @SerializedName("date") var date = ""
        @SerializedName("pull_c") var pullCount = 0

        companion object StatsStore {

            /**
             * Any difference between the stored and current date strings zeroes both counters, not
             * only a move to a later day; the caller must save afterwards.
             */
            fun resetIfNewDay(stats: DailyStats) {
                val today = getCurrentDate()
                val current = stats.date
                BlockLogger.info(
                    LogChannels.ATTRIBUTION,
                    StringDecoder.decode(byteArrayOf(), 28),
                    StringDecoder.decode(byteArrayOf(), 243) + current + decryptString(byteArrayOf(), 252) + today
                )
                if (current != today) {
                    stats.date = today
                    stats.clickCount = 0
                    stats.pullCount = 0
                }
            }

            // Stored as "date<sep>clicks<sep>pulls"; falls back to fresh stats for today
            fun load(): DailyStats {
                val raw = StaticPrefs.getString(decryptString(byteArrayOf(), 242), "")
                // An empty value, a missing separator or a split into anything other than three
                // parts gives null, which leads to fresh stats.
                val result = if (raw.isNullOrEmpty()) null else {
                    if (raw.contains(StringDecoder.decode(byteArrayOf(), 158))) {
                        val parts = raw.split(StringDecoder.decode(byteArrayOf(), 225))
                        if (parts.size == 3) {
                            val stats = DailyStats()
                            stats.date = parts[0]
                            // Counts that fail to parse become 0 rather than dropping the record.
                            stats.clickCount = parts[1].toIntOrNull() ?: 0
                            stats.pullCount = parts[2].toIntOrNull() ?: 0
                            stats
                        } else null
                    } else null
                }
                // The fallback is dated today so the first resetIfNewDay does not clear it again.
                return result ?: DailyStats().apply { date = getCurrentDate() }
            }

            fun save(stats: DailyStats) {
                val payload = listOf(
                    stats.date,
                    stats.clickCount.toString(),
                    stats.pullCount.toString()
                ).joinToString(":")
                StaticPrefs.putString(decryptString(byteArrayOf(), 252), payload)
            }

            /**
             * The string depends on the default locale and the decoded pattern, and it changes
             * whenever the formatted day changes.
             */
            private fun getCurrentDate(): String {
                return SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 45), Locale.getDefault()).format(Date())
            }
        }
    }

    override suspend fun loadAttribution(): AppRecord? = null

    override suspend fun queryAttribution(url: String, forceLoad: Boolean): Int = 0

    override suspend fun queryStatus(data: String): Int {
        // The reset runs before the increment so the first click of a new day counts toward that
        // day's fresh totals.
        DailyStats.StatsStore.resetIfNewDay(stats)
        stats.clickCount++
        DailyStats.StatsStore.save(stats)
        // Returns 0 when isOverLimit is true and 5 otherwise.
        return if (isOverLimit()) 0 else 5
    }

    override fun setStatus(code: Int) {
        if (code == 0) {
            // Pulls are not reset by date here, so they add to whatever day queryStatus last set.
            stats.pullCount++
            DailyStats.StatsStore.save(stats)
        }
    }

    private fun isOverLimit(): Boolean {
        val budget = ConfigReader.readFloatKey95()
        // When called from queryStatus, clickCount is at least 1, so there is no division by zero;
        // for example, 2 pulls over 10 clicks gives 0.2.
        val ratio = stats.pullCount.toFloat() / stats.clickCount.toFloat()
        BlockLogger.info(
            LogChannels.ATTRIBUTION,
            decryptString(byteArrayOf(), 42),
            decryptString(byteArrayOf(), 187) + budget + decryptString(byteArrayOf(), 144) + ratio +
                StringDecoder.decode(byteArrayOf(), 36) + stats.pullCount + decryptString(byteArrayOf(), 177) + stats.clickCount
        )
        // A budget of 0 always gives true; otherwise, a budget of 0.5 against a ratio of 0.2 gives
        // true, and against 0.6 gives false.
        return budget == 0f || budget > ratio
    }

    companion object {
        @JvmField
        val SERVICE_NAME: String = StringDecoder.decode(byteArrayOf(), 201)

        private val KEY_PREFIX = StringDecoder.decode(byteArrayOf(), 0)

        /**
         * Kotlin's default lazy is synchronized, so all callers share one tracker and one stats
         * object.
         */
        @get:JvmName("instanceValue")
        private val instance: ClickPullTracker by lazy { ClickPullTracker() }

        @JvmStatic
        fun getInstance(): ClickPullTracker = instance
    }
}
