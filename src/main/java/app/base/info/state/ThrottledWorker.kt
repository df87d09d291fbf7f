package app.base.info.state

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.crypto.text.cipher.core.decryptString
import app.logging.TaggedLogger
import app.feature.timing.TimedResult as ScheduleRecord
import com.google.common.util.concurrent.ListenableFuture
import com.text.codec.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal abstract class ThrottledWorker(
    context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    /**
     * Whether the worker schedules its next run after each run.
     */
    abstract val isRateLimited: Boolean

    /**
     * Performs the actual job in suspending context.
     */
    abstract suspend fun doWork(): Boolean

    /**
     * Called when worker starts; uses coroutines wrapped for Future.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            MainScope().launch {
                try {
                    val ok = doWork()
                    updateAttemptCount(ok)
                    completer.set(if (ok) Result.success() else Result.failure())
                } catch (e: Exception) {
                    e.printStackTrace()
                    TaggedLogger.Companion.instance()
                        .forTag(decryptString(byteArrayOf(), 33))
                        .error(
                            decryptString(byteArrayOf(), 224),
                            StringDecoder.decode(byteArrayOf(), 175) + e.message
                        )
                    completer.setException(e)
                } finally {
                    // Schedule the next run
                    if (isRateLimited) {
                        val delay = getDelayMillis(attemptCount, backoffPolicy)
                        if (delay != 0L) {
                            WorkScheduler.scheduleOneTime(
                                this@ThrottledWorker.javaClass, delay + 100
                            )
                        }
                    }
                }
            }
        }
    }

    open fun getDelayMillis(attemptCount: Int, policy: ScheduleRecord?): Long {
        return if (policy == null) {
            defaultDelayMillis
        } else {
            val window = windowDurationMillis
            val timePassed = policy.getElapsedMillis()
            if (policy.isSuccessful && timePassed <= window) {
                window - timePassed
            } else {
                defaultDelayMillis
            }
        }
    }

    open val backoffPolicy: ScheduleRecord?
        get() {
            val name = inputData.getString(StringDecoder.decode(byteArrayOf(), 79))
            return if (name != null) {
                WorkScheduler.loadRecordByName(name)
            } else {
                null
            }
        }

    open val attemptCount: Int
        get() {
            val size = inputData.getString(decryptString(byteArrayOf(), 67))
            val count = retryCounts[size]
            return count ?: 0
        }

    open fun updateAttemptCount(success: Boolean) {
        if (success) {
            val size = inputData.getString(decryptString(byteArrayOf(), 46))
            if (size != null) {
                val next = attemptCount + 1
                retryCounts.put(size, next)
            }
        }
    }

    open val defaultDelayMillis: Long
        get() = minIntervalMillis

    open val windowDurationMillis: Long
        get() = windowMillis

    companion object
    {
        private val retryCounts = HashMap<String?, Int>()

        val windowMillis: Long = TimeUnit.MINUTES.toMillis(240)

        val minIntervalMillis: Long = TimeUnit.MINUTES.toMillis(2)

        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 29)
    }
}
