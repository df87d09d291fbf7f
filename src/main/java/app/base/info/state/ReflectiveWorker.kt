package app.base.info.state

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.util3.AppHolder
import java.util.concurrent.TimeUnit

/**
 * The WorkManager worker that runs an [AsyncFlagStore] task named in its input: it makes the task, runs it when it is
 * enabled, hands the result to the task and schedules the next run after the task's duration (none when it is 0).
 */
class ReflectiveWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val task = Class.forName(inputData.getString(KEY_TASK) ?: return Result.failure())
            .getDeclaredConstructor().newInstance() as AsyncFlagStore
        if (!task.isEnabled()) return Result.success()
        val ok = task.loadFlag()
        task.setFlag(ok)
        val next = task.getDurationMillis(runAttemptCount)
        if (next > 0L) scheduler.schedule(task.javaClass, next)
        return if (ok) Result.success() else Result.failure()
    }

    class Scheduler {
        fun schedule(task: Class<out AsyncFlagStore>, delayMillis: Long) {
            val request = OneTimeWorkRequest.Builder(ReflectiveWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putString(KEY_TASK, task.name).build())
                .build()
            WorkManager.getInstance(AppHolder.context).enqueueUniqueWork(task.name, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        const val KEY_TASK = "task"

        @JvmField
        val scheduler = Scheduler()
    }
}
