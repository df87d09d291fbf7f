/*
 * Schedules one-time WorkManager jobs and formats times for logging. enqueueOnce always enqueues
 * the reset job, replacing any pending one. enqueueIfNotScheduled queries the scheduled worker's
 * unique work and hands the answer to ScheduleCheckTask on an IO thread. Both methods share
 * configureRequest for network, backoff and delay settings. Both stop early when initialize has
 * set the skip flag.
 */
package app.reset.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.AppHolder
import app.battery.receiver.ProcessNameReader
import app.bootstrap.runtime.AppRuntime
import app.rx.executor.SchedulerExecutor
import com.l.y.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 定时重置任务调度器
 *
 * 基于 WorkManager 实现后台定时任务，支持延迟执行和退避策略
 */
object WorkScheduler {
    /** 任务间隔时间（单位：秒） */
    const val INTERVAL_SECONDS = 60L * 60

    /** 退避延迟（单位：秒） */
    const val BACKOFF_DELAY_SECONDS = 15L


    /**
     * 获取应用上下文 
     * @return Context 应用上下文
     */
    private fun getContext(): Context {
        return AppHolder.getApplication()
    }

    /**
     * 格式化时间
     * @param currentTime 当前时间
     */
    @JvmStatic
    fun formatDateTime(currentTime: Calendar): String {
        // Calendar.MONTH is zero-based, hence the plus one. Fields are not zero-padded, so 9:05:07
        // prints as "9:5:7".
        return ("" + currentTime[Calendar.YEAR] + "-" +
                (currentTime[Calendar.MONTH] + 1) + "-" +
                currentTime[Calendar.DAY_OF_MONTH] + " " +
                currentTime[Calendar.HOUR_OF_DAY] + ":" +
                currentTime[Calendar.MINUTE] + ":" +
                currentTime[Calendar.SECOND])
    }

    /**
     * 格式化时间间隔
     * @param duration 时间间隔（毫秒）
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Integer division truncates each unit. For example, 3723500 ms gives 3723 s, 62 min and 1
        // h, so the result is "1:2:3". Hours are not wrapped at 24.
        val seconds = duration / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return (hours.toString() + ":" +
                (minutes - (hours * 60)) + ":" +
                (seconds - (minutes * 60)))
    }

    /**
     * 配置任务请求的延迟时间和约束条件
     *
     * @param requestBuilder 任务请求构建器
     * @param delaySeconds 延迟执行时间（秒）
     * @return 配置后的任务请求构建器，支持链式调用
     */
    fun withDelay(requestBuilder: OneTimeWorkRequest.Builder, delaySeconds: Long): OneTimeWorkRequest.Builder = requestBuilder.configureRequest(delaySeconds)

    /**
     * 配置任务请求的延迟时间和约束条件
     *
     * @param delaySeconds 延迟执行时间（秒）
     * @return 配置后的任务请求构建器，支持链式调用
     *
     * 配置内容包括：
     * 1. 设置网络约束：要求网络可用
     * 2. 设置退避策略：线性退避策略
     * 3. 设置初始延迟：如果延迟时间大于0
     */
    private fun OneTimeWorkRequest.Builder.configureRequest(delaySeconds: Long): OneTimeWorkRequest.Builder = setConstraints(
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build(),
    )
        .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)
        .let {
            // A zero or negative delay leaves no initial delay, so the work is eligible as soon as
            // its constraints hold.
            if (delaySeconds > 0) it.setInitialDelay(delaySeconds, TimeUnit.SECONDS) else it
        }

    /**
     * 计算当前秒数与目标秒的差值（秒），差值为 0 时返回目标秒
     */
    @JvmStatic
    fun secondsUntil(
        @IntRange(from = 0, to = 60)
        targetSecond: Int,
    ): Int {
        // This is the absolute distance between the two second values. For example, target 10 at
        // current second 50 gives 40. If they match, say target 30 at second 30, the diff is 0 and
        // 30 is returned.
        val diff = Calendar.getInstance()[Calendar.SECOND].let { abs(targetSecond - it) }
        return if (diff > 0) diff else targetSecond
    }

    /**
     * When true, both enqueue methods return without scheduling. It stays false until initialize
     * runs.
     */
    private var scheduled: Boolean = false

    /**
     * 根据当前进程名记录是否跳过后续的任务调度
     */
    fun initialize() {
        val processName = ProcessNameReader.getCurrentProcessName()
        // The result of isNotCurrentPackage for this process name becomes the skip flag.
        scheduled = ProcessNameReader.isNotCurrentPackage(getContext(), processName)
    }

    /**
     * 入队一次性重置任务
     *
     * @param delaySeconds 延迟执行时间（秒）
     *
     * 已标记跳过时直接返回，否则以 REPLACE 策略入队任务并记录日志
     */
    fun enqueueOnce(delaySeconds: Long) {
        if (scheduled) return
        val workManager = WorkManager.getInstance(getContext())
        // No existence check here. REPLACE cancels any unfinished work under resetTag, so each
        // call restarts the delay.
        val request = OneTimeWorkRequest.Builder(BaseDialogFragment::class.java).configureRequest(delaySeconds)
            .build()
        workManager.enqueueUniqueWork(
            BaseDialogFragment.resetTag,
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppRuntime.getLogger().info(
            StringDecoder.decode(byteArrayOf(), 62) + delaySeconds + StringDecoder.decode(byteArrayOf(), 170)
        )
    }

    /**
     * 确保定时任务已调度（不存在未结束的同名任务才入队）
     *
     * @param delaySeconds 延迟执行时间（秒）
     *
     * 已标记跳过时直接返回，否则在 IO 线程上查询同名任务的状态后再决定是否入队
     */
    fun enqueueIfNotScheduled(delaySeconds: Long) {
        if (scheduled) return
        val workManager = WorkManager.getInstance(getContext())
        // The returned future completes asynchronously. This method returns at once, and any
        // enqueue happens later.
        val future = workManager.getWorkInfosForUniqueWork(ScheduledWorker.workName)
        // The listener runs only after the future completes, so its get does not block. It runs on
        // the RxJava IO scheduler rather than on the caller's thread.
        future.addListener(
            ScheduleCheckTask(future, delaySeconds, workManager),
            SchedulerExecutor(Schedulers.io())
        )
    }
}
