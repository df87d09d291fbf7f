/*
 * Enqueues the scheduled worker with a given delay once a unique-work status query finishes, but
 * only when no unfinished work under its name is found. The task reads the completed query result.
 * If the first entry is still pending or running, it logs and stops. Otherwise it builds a
 * one-time request through WorkScheduler.withDelay and enqueues it under that name with REPLACE.
 */
package app.reset.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Constraints
import app.bootstrap.runtime.AppRuntime
import app.crypto.text.decryptString
import com.google.common.util.concurrent.ListenableFuture
import com.l.y.StringDecoder

class ScheduleCheckTask(
    private val workInfoFuture: ListenableFuture<List<WorkInfo>>,
    private val delaySeconds: Long,
    private val workManager: WorkManager,
) : Runnable {

    override fun run() {
        // A failed get yields an empty list. Only a first entry whose state is not finished
        // (enqueued, running or blocked) counts as existing, and an empty result counts as absent.
        val exists = runCatching { workInfoFuture.get() }
            .getOrDefault(mutableListOf())?.firstOrNull()?.let {
                return@let !it.state.isFinished
            } ?: false
        if (exists) {
            AppRuntime.getLogger().debug(
                ScheduledWorker.workName + decryptString(byteArrayOf(), 199)
            )
        } else {
            // withDelay sets a connected-network constraint, but the setConstraints call that
            // follows overrides it, so this request has no constraints.
            val request = (WorkScheduler.withDelay(
                OneTimeWorkRequest.Builder(ScheduledWorker::class.java),
                delaySeconds
            ))
                .setConstraints(Constraints.NONE)
                .build()
            workManager.enqueueUniqueWork(
                ScheduledWorker.workName,
                ExistingWorkPolicy.REPLACE,
                request
            )
            AppRuntime.getLogger().info(
                StringDecoder.decode(byteArrayOf(), 2) + delaySeconds + decryptString(byteArrayOf(), 65)
            )
        }
    }

}
