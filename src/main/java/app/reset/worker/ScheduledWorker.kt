package app.reset.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.binding.nested.FallbackNameProvider
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.cache.store.PrefsStore
import app.crypto.text.decryptString
import app.log.AppLogger
import com.google.common.util.concurrent.ListenableFuture
import com.l.y.StringDecoder
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 按时间表依次上报事件的后台任务。
 */
class ScheduledWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        // ==================== 配置常量 ====================

        // 任务名、日志标签与偏好设置键名
        val workName = FallbackNameProvider.provideWorkName()
        private val workKey = StringDecoder.decryptString(byteArrayOf(), 140) + workName
        private val statsKey = FallbackNameProvider.provideStatsKey()
        private val prefsName = FallbackNameProvider.providePrefsName()

        // 事件上报点键名，按顺序逐个上报
        private val keys = arrayOf(
            StringDecoder.decryptString(byteArrayOf(), 59),
            decryptString(byteArrayOf(), 125),
            decryptString(byteArrayOf(), 34),
            decryptString(byteArrayOf(), 132),
            StringDecoder.decryptString(byteArrayOf(), 64),
            decryptString(byteArrayOf(), 98),
            decryptString(byteArrayOf(), 131)
        )

        // 各事件的触发时间点(秒)，相邻两项之差为下次调度的延迟
        private val intervals: LongArray
            get() = app.base.AppHolder.getContext().resources.getIntArray(com.xxz.mfztfd.R.array.report_schedule).map { it.toLong() }.toLongArray()

        // 日志工具
        private val prefs get() = AppLogger.forTag(workKey)
    }

    /**
     * 为当前事件键值上报事件。保证每个事件只上报一次。
     */
    private fun reportOnce(key: String) {
        val shouldReport = !MMKV.defaultMMKV().getBoolean(key, false)
        if (shouldReport) {
            EventReporter.onParams(
                StringDecoder.decryptString(byteArrayOf(), 223),
                mapOf(decryptString(byteArrayOf(), 120) to key)
            )
            MMKV.defaultMMKV().putBoolean(key, true)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        prefs.verbose(workName + " " + FallbackNameProvider.provideSuffix())

        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                val currentIndex = PrefsStore.getInt(statsKey, 0)
                PrefsStore.getLong(prefsName, 0L)

                // 仅在第一次执行时检查应用使用时间
                if (currentIndex == 0) {
                    val runtimeDuration = try {
                        AppRuntime.observeCount()
                            .blockingGet()
                            .toLong()
                    } catch (e: Exception) {
                        0L
                    }
                    val minRequired = intervals[0]
                    val current = System.currentTimeMillis()
                    val timeLeft = abs(current - runtimeDuration).minus(minRequired * 1000).toLong()

                    if (timeLeft < 0) {
                        completer.set(Result.success())
                        prefs.trace(StringDecoder.decryptString(byteArrayOf(), 151))
                        WorkScheduler.enqueueIfNotScheduled(abs(timeLeft) / 1000 + 1L)
                        return@launch
                    }
                }

                // 获取当前要执行的任务
                val nextIndex = currentIndex
                val nextKey = keys.getOrNull(nextIndex)

                if (nextKey == null) {
                    completer.set(Result.success())
                    prefs.trace(decryptString(byteArrayOf(), 221) + nextIndex + "]")
                    return@launch
                }

                // 执行当前任务
                reportOnce(nextKey)
                val taskRunTime = System.currentTimeMillis()
                PrefsStore.putLong(prefsName, taskRunTime)
                prefs.verbose(workName + StringDecoder.decryptString(byteArrayOf(), 200) + nextIndex + StringDecoder.decryptString(byteArrayOf(), 121) + nextKey)
                completer.set(Result.success())

                // 计划下一个索引，最多限制在最后一项
                val planNextIndex = (nextIndex + 1).coerceAtMost(keys.lastIndex)
                if (planNextIndex != nextIndex) {
                    PrefsStore.putInt(statsKey, planNextIndex)

                    val delay = intervals[planNextIndex] - intervals[nextIndex]
                    val message = FallbackNameProvider.currentPrefix() + " " + WorkScheduler.formatDateTime(
                        Calendar.getInstance().apply {
                            timeInMillis = taskRunTime + delay * 1000
                        }
                    )
                    AppLogger.logTraceMessage(message)
                    WorkScheduler.enqueueIfNotScheduled(delay)
                }
            }

            workName
        }
    }
}
