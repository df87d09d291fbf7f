package app.reset.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.bootstrap.runtime.EventReporter
import app.cache.store.CacheStore
import app.common.names.FallbackNameProvider
import app.crypto.text.decryptString
import app.log.AppLogger
import app.log.AppLogger.TagLogger
import com.google.common.util.concurrent.ListenableFuture
import com.strings.codec.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BaseDialogFragment (appContext: Context, parameters: WorkerParameters) : ListenableWorker(appContext, parameters) {

    companion object {
        val resetTag = FallbackNameProvider.resetTag()
        val logTag = FallbackNameProvider.logTag()

        private fun getLogger(): TagLogger {
            return AppLogger.forTag(resetTag)
        }

        private fun scheduleReset(completer: Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                getLogger().verbose(StringDecoder.decode(byteArrayOf(), 12))
                val entry = CacheStore.getEntry(logTag)
                val cal2 = Calendar.getInstance()
                if (entry != null && entry.int1 != 0) {
                    val cal0 = Calendar.getInstance()
                    cal0.timeInMillis = entry.updatedAt

                    // Due time: the day after the last run, at 01:00:01
                    val cal1 = Calendar.getInstance()
                    cal1.timeInMillis = entry.updatedAt
                    cal1.add(Calendar.DATE, 1)
                    cal1.set(Calendar.HOUR_OF_DAY, 1)
                    cal1.set(Calendar.MINUTE, 0)
                    cal1.set(Calendar.SECOND, 1)
                    cal1.set(Calendar.MILLISECOND, 0)

                run {
                    val s = WorkScheduler.formatDateTime(cal0) +
                            decryptString(byteArrayOf(), 28)
                    val s2 = s + WorkScheduler.formatDateTime(cal1) +
                            decryptString(byteArrayOf(), 20)
                    getLogger().info(s2 + WorkScheduler.formatDateTime(cal2))
                }

                    if (cal2.after(cal1)) {
                        getLogger().verbose(
                                StringDecoder.decode(byteArrayOf(), 203) + entry.int1 +
                                        decryptString(byteArrayOf(), 199) + (entry.int1 + 1) + ")")
                        EventReporter.reportMessage(decryptString(byteArrayOf(), 199))
                        CacheStore.setInt(logTag, entry.int1 + 1)
                    } else {
                        getLogger().trace(StringDecoder.decode(byteArrayOf(), 238) + entry.int1 + ")")
                    }
                } else {
                    // No earlier run recorded: run now and start counting at 1
                    getLogger().verbose(
                            decryptString(byteArrayOf(), 206) +
                                    entry?.int1 + ')')
                    EventReporter.reportMessage(decryptString(byteArrayOf(), 15))
                    CacheStore.setInt(logTag, 1)
                }

                completer.set(Result.success())

                // Next run: tomorrow at 01:00:01
                val calll = Calendar.getInstance()
                calll.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE), 1, 0, 1)
                calll.add(Calendar.DATE, 1)
                val l = calll.timeInMillis - System.currentTimeMillis()
                getLogger().verbose(
                        StringDecoder.decode(byteArrayOf(), 2) + WorkScheduler.formatDateTime(calll) +
                                decryptString(byteArrayOf(), 192) +
                                WorkScheduler.formatDuration(l) + ")")
                WorkScheduler.enqueueOnce(l / 1000)
            }
            return resetTag
        }
    }
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer -> scheduleReset(completer) }
    }
}
