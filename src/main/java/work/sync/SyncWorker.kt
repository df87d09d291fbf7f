/*
 * Runs a usage-timer sync in the background and chains one-time work requests until something is
 * synced. A positive count from syncAndAdjust ends the chain, and anything else enqueues the
 * worker again with a delay. Every request shares one unique work name, needs a connected network
 * and uses AppHolder's context, so AppHolder.init must run first.
 */
package work.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.crypto.text.decryptString
import app.timesync.UsageTimer
import app.util3.AppHolder
import com.l.y.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * Runs a usage-timer sync and reschedules itself when nothing was synced.
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Both branches report success, so a repeat run comes from a new request rather than from
     * WorkManager's retry and backoff.
     */
    override suspend fun doWork(): Result {
        val synced = UsageTimer.instance.syncAndAdjust()
        if (synced > 0L) return Result.success()
        // Nothing synced yet: try again in five minutes.
        Scheduler2.enqueue(300_000L)
        return Result.success()
    }

    companion object Scheduler2 {
        @JvmField
        val TAG = StringDecoder.decryptString(byteArrayOf(), 81)

        /**
         * The delay is in milliseconds, and the default of 0 starts the work as soon as the
         * network constraint is met.
         */
        fun enqueue(delay: Long = 0) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.SECONDS)
                .build()
            // With REPLACE, an enqueue under the same unique name cancels the earlier request, so
            // repeated calls leave only one request pending.
            WorkManager.getInstance(AppHolder.context)
                .enqueueUniqueWork(
                    decryptString(
                        byteArrayOf(),
                        128
                    ),
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }
}
