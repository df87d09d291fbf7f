/*
 * Finds the current process's name by trying several sources in turn and returning the first
 * non-empty result. On Android 9 and later it asks the platform first, then calls a static method
 * by reflection, then reads a file, and last matches this pid against the ActivityManager's
 * running processes. Each helper signals failure with an empty string, except that the
 * ActivityManager lookup throws if the system service is null. isMainProcess compares the found
 * name with the package name.
 */
package app.util3

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.crypto.text.TextCipher
import java.io.FileInputStream

object ProcessUtils {
    private val decodedConstant = com.l.y.StringDecoder.decryptString(byteArrayOf(), 132)

    /**
     * Reads the process name from a file, up to the first zero byte.
     */
    private fun readFirstLine(): String {
        // Despite its name, pid counts the bytes stored so far, so it ends as the length of the
        // name.
        var pid = 0
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(com.l.y.StringDecoder.decryptString(byteArrayOf(), 228))
            var read: Int
            val bytes = ByteArray(256)
            // The loop stops at the first zero byte or at end of stream, where read returns -1, so
            // only the text before any zero byte is kept.
            while (fis.read().also { read = it } > 0) {
                bytes[pid++] = read.toByte()
            }
            return String(bytes, 0, pid)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
            }
        }
        return ""
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun reflectProcessName(): String {
        try {
            // The false argument loads the class without running its static initializer.
            val activityThreadCls = Class.forName(
                com.l.y.StringDecoder.decryptString(byteArrayOf(), 72),
                false,
                Application::class.java.classLoader
            )
            val method = activityThreadCls.getDeclaredMethod(TextCipher.decryptString(byteArrayOf(), 115))
            method.isAccessible = true
            // A null receiver works only for a static method; a result that is not a String falls
            // through to the empty string.
            val result = method.invoke(null)
            if (result is String) {
                return result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 通过系统服务获取进程名字
     *
     * @return processName
     */
    private fun getProcessNameFromActivityManager(): String {
        val pid = android.os.Process.myPid()
        val systemService =
            AppHolder.instance.context.getSystemService(com.l.y.StringDecoder.decryptString(
                byteArrayOf(),
                147
            ))
                ?: throw NullPointerException(com.l.y.StringDecoder.decryptString(byteArrayOf(), 254))
        val activityManager = systemService as ActivityManager
        // If the system gives no process list, the name is empty.
        val appProcessList = activityManager.runningAppProcesses ?: return ""
        var currentProcessName: String? = null
        // Scanning goes on after a match, so if several entries shared the pid, the last one would
        // win.
        for (appProcess in appProcessList) {
            if (appProcess.pid == pid)
                currentProcessName = appProcess.processName
        }
        return currentProcessName ?: ""
    }

    /**
     * 获取当前进程名后缀
     *
     * @param currentProcessName currentProcessName
     * @return processSuffix
     */
    fun getProcessSuffix(currentProcessName: String): String {
        if (currentProcessName.isEmpty()) return ""
        // eg: currentProcessName = com.example.app:channel_1
        val index = currentProcessName.indexOf(':')
        var processSuffix = ""
        // Requiring index > 0 means a name that starts with a colon, such as ":abc", returns an
        // empty suffix, as does a name with no colon at all.
        if (index > 0) {
            // eg: processSuffix = channel_1
            processSuffix = currentProcessName.substring(index + 1)
        }
        return processSuffix
    }

    fun isMainProcess(context: Context): Boolean {
        val processName = getProcessName()
        val mainProcessName = context.packageName
        // If every source failed, the name is empty and this returns false.
        return processName == mainProcessName
    }

    fun getProcessName(): String {
        // The platform gives the name itself from Android 9 (the lookups below name their sources in hidden text)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val name = Application.getProcessName()
            if (!name.isNullOrEmpty()) return name
        }

        // The sources below are reached only when the earlier ones give an empty name.
        var processName = reflectProcessName()
        if (processName.isNotEmpty()) {
            return processName
        }

        processName = readFirstLine()
        if (processName.isNotEmpty()) {
            return processName
        }

        return getProcessNameFromActivityManager()
    }

}
