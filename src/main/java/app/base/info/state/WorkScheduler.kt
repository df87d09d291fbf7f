/*
 * Schedules and cancels one-time WorkManager jobs for worker classes and keeps a timestamped
 * success record for each worker in preferences. The worker class's fully qualified name is the
 * unique work name and also the preferences key for its record, which ties the enqueue, cancel,
 * save and load paths together.
 */
package app.base.info.state

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.logging.TaggedLogger
import app.prefs.store.SafePreferences
import app.util3.AppHolder
import app.util3.JsonUtils
import app.feature.timing.TimedResult
import com.google.gson.Gson
import com.strings.decoder.StringDecoder

internal object WorkScheduler {
    /**
     * Gson is built on first use and then reused.
     */
    private val gsonLazy = lazy { Gson() }
    private inline val gson: Gson get() = gsonLazy.value
    private val keyPrefix = StringDecoder.decryptString(byteArrayOf(), 107)
    @JvmField
    val namePrefix = StringDecoder.decryptString(byteArrayOf(), 18)

    /**
     * With the default REPLACE policy, scheduling the same worker class again replaces its pending
     * request; a delay of 0 lets it run as soon as the constraints are met.
     */
    fun scheduleOneTime(
        c: Class<out ThrottledWorker>,
        delayMs: Long = 0,
        policy: androidx.work.ExistingWorkPolicy = androidx.work.ExistingWorkPolicy.REPLACE,
        configure: (androidx.work.Constraints.Builder.() -> Unit)? = null,
    ) {
        val constraintsBuilder = Constraints.Builder()
        // The lambda edits the builder before build(); with null, the request has no constraints.
        configure?.invoke(constraintsBuilder)
        val constraints = constraintsBuilder.build()
        val uniqueName = c.name
        BlockLogger.logBlock(
            TaggedLogger.instance().forTag(decryptString(byteArrayOf(), 27)),
            StringDecoder.decryptString(byteArrayOf(), 107),
            StringDecoder.decryptString(byteArrayOf(), 163) + uniqueName + decryptString(byteArrayOf(), 93) + delayMs
        )
        // The unique name is also passed to the worker as input data.
        val builder = OneTimeWorkRequest.Builder(c)
            .setConstraints(constraints)
            .setInitialDelay(delayMs, java.util.concurrent.TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString(StringDecoder.decryptString(byteArrayOf(), 192), uniqueName)
                    .build()
            )
        // Enqueuing under the class name is what lets cancelWork find this job from the class
        // alone.
        WorkManager.getInstance(AppHolder.instance.context)
            .enqueueUniqueWork(uniqueName, policy, builder.build())
    }

    fun cancelWork(c: Class<out ThrottledWorker>) {
        val uniqueName = c.name
        BlockLogger.logBlock(
            TaggedLogger.instance().forTag(decryptString(byteArrayOf(), 93)),
            StringDecoder.decryptString(byteArrayOf(), 249),
            StringDecoder.decryptString(byteArrayOf(), 56) + uniqueName
        )
        // Uses the same class-name key that scheduleOneTime enqueues under.
        WorkManager.getInstance(AppHolder.instance.context).cancelUniqueWork(uniqueName)
    }

    fun saveRecord(c: Class<out ThrottledWorker>, success: Boolean) {
        // Each save overwrites the previous record for this class with the current wall-clock
        // time.
        val record = TimedResult(System.currentTimeMillis(), success)
        SafePreferences.instance().putSerializable(c.name, record)
    }

    fun loadRecord(c: Class<out ThrottledWorker>): TimedResult? =
        try {
            // A missing key reads as an empty string, and any exception while reading or parsing
            // yields null.
            JsonUtils.fromJson(SafePreferences.instance().getString(c.name, "").orEmpty(), TimedResult::class.java)
        } catch (_: Exception) {
            null
        }


    /**
     * Same as loadRecord but takes the raw key, so passing a class's name reads that class's
     * record.
     */
    fun loadRecordByName(name: String): TimedResult? =
        try {
            JsonUtils.fromJson(
                SafePreferences.instance().getString(name, "").orEmpty(),
                TimedResult::class.java
            )
        } catch (_: Exception) {
            null
        }
}
