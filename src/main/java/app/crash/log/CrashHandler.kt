/*
 * Records uncaught exceptions to a log file before the process ends. install swaps the thread
 * default handler for uncaughtHandler and keeps the earlier one in defaultHandler. On a crash,
 * handleUncaughtException writes device and app details plus the stack trace through saveCrashLog
 * and buildDeviceInfo, sends a report, passes the throwable to the earlier handler, then kills the
 * process. Nothing is recorded unless install has run before the crash.
 */
package app.crash.log

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.base.AppHolder
import app.base.report.reportException
import app.crypto.text.decryptString
import com.text.decoder.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    private val logTag = decryptString(byteArrayOf(), 188)

    /**
     * Without this guard, a second install would read uncaughtHandler back as the default and
     * store it in defaultHandler, so a crash would call this handler on itself without end.
     */
    private var installed = false
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private val uncaughtHandler =
        Thread.UncaughtExceptionHandler { thread, ex ->
            handleUncaughtException(thread, ex)
        }

    /**
     * The log is written first, so a failing report or a failing earlier handler cannot stop it.
     * Any exception from these steps is printed, and the process is still killed below.
     */
    private fun handleUncaughtException(thread: Thread, ex: Throwable) {
        try {
            saveCrashLog(thread, ex)

            try {
                ex.reportException(decryptString(byteArrayOf(), 210))
            } catch (ignored: Exception) {
                // a failed report must not stop the crash handling
            }

            defaultHandler?.uncaughtException(thread, ex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so the process ends even when the earlier handler returns
        // normally or a step above throws.
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        throw RuntimeException(decryptString(byteArrayOf(), 223))
    }

    private fun saveCrashLog(thread: Thread, ex: Throwable): Boolean {
        // internal storage only when removable external storage is not in the expected state
        val file = if (decryptString(byteArrayOf(), 187) != Environment.getExternalStorageState() &&
            Environment.isExternalStorageRemovable()
        ) {
            File(AppHolder.application().filesDir, StringDecoder.decode(byteArrayOf(), 21))
        } else {
            File(AppHolder.application().getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 244))
        }
        // If creating the directory fails, opening the writer below throws, and the catch returns
        // false.
        if (!file.exists()) {
            file.mkdirs()
        }
        val formatter = SimpleDateFormat(decryptString(byteArrayOf(), 62), Locale.getDefault())
        // The name is a prefix, the current time formatted by formatter, and a suffix, so each
        // crash normally gets its own file. Two crashes with the same formatted time share one
        // file, and the append mode below adds the second report to it.
        val crashFile = File(
            file,
            StringDecoder.decode(byteArrayOf(), 143) + formatter.format(Date()) + decryptString(byteArrayOf(), 34)
        )
        LogHelper.logInfo(decryptString(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 236) + crashFile)
        var bufferedWriter: BufferedWriter? = null
        var printWriter: PrintWriter? = null
        try {
            bufferedWriter = BufferedWriter(FileWriter(crashFile, true))
            printWriter = PrintWriter(bufferedWriter)
            // buildDeviceInfo runs after the file is opened, so a failed package lookup is caught
            // below and leaves only an empty file.
            printWriter.print(buildDeviceInfo())
            ex.printStackTrace(printWriter)
            printWriter.write(StringDecoder.decode(byteArrayOf(), 39))
            return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        } finally {
            bufferedWriter?.close()
            printWriter?.close()
        }
    }

    /**
     * Joins labels with the model, manufacturer, OS release, SDK level, versionCode, versionName
     * and the current time from DateUtils.formatDate. An exception from getPackageInfo is not
     * caught here and propagates to saveCrashLog.
     */
    private fun buildDeviceInfo(): String {
        val packageInfo =
            AppHolder.application().packageManager.getPackageInfo(
                AppHolder.application().packageName,
                PackageManager.GET_ACTIVITIES
            )
        return decryptString(byteArrayOf(), 68) + Build.MODEL + StringDecoder.decode(byteArrayOf(), 94) +
                decryptString(byteArrayOf(), 241) + Build.MANUFACTURER + decryptString(byteArrayOf(), 129) +
                decryptString(byteArrayOf(), 138) + Build.VERSION.RELEASE + StringDecoder.decode(byteArrayOf(), 190) +
                Build.VERSION.SDK_INT + decryptString(byteArrayOf(), 5) +
                decryptString(byteArrayOf(), 208) + packageInfo.versionCode + StringDecoder.decode(byteArrayOf(), 141) +
                StringDecoder.decode(byteArrayOf(), 50) + packageInfo.versionName + decryptString(byteArrayOf(), 20) +
                decryptString(byteArrayOf(), 43) + DateUtils.formatDate(
            Date(), StringDecoder.decode(byteArrayOf(), 67)) + decryptString(byteArrayOf(), 145)
    }

    fun install() {
        if (installed) return
        installed = true
        // This must be read before the new handler is set, otherwise it would return
        // uncaughtHandler itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
