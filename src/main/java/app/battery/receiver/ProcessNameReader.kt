/*
 * Finds the current process name, from the platform on Android 9 and up or else from a per-pid
 * file, and splits off its ':' suffix.
 */
package app.battery.receiver

import android.content.Context

import app.crypto.text.decryptString

import com.support.strings.StringDecoder

import java.io.File

import okio.buffer
import okio.source

/**
 * 读取当前进程名称
 */
object ProcessNameReader {
    /**
     * Builds the path from a decoded prefix, the pid and a decoded suffix, reads the whole file as
     * UTF-8 and trims identifier-ignorable characters such as NUL from both ends; a read failure
     * gives an empty string.
     */
    fun readProcessName(pid: Int): String {
        val statusFile = decryptString(byteArrayOf(), 135) + pid + StringDecoder.decode(byteArrayOf(), 45)
        var line: String? = null
        try {
            File(statusFile).source().use { source ->
                source.buffer().use { line = it.readUtf8() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return line?.trim { Character.isIdentifierIgnorable(it) } ?: ""
    }

    fun getCurrentProcessName(): String {
        // The platform gives the name itself from Android 9 (the file read below names its path in hidden text)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val name = android.app.Application.getProcessName()
            if (!name.isNullOrEmpty()) return name
        }
        return readProcessName(android.os.Process.myPid())
    }

    /**
     * Returns the text after the first ':' only when that colon is not the first character:
     * "com.example:push" gives "push", while "com.example" and ":push" give "".
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val index = processName.indexOf(':')
        return if (index > 0) {
            processName.substring(index + 1)
        } else {
            ""
        }
    }

    fun isNotCurrentPackage(context: Context, packageName: String): Boolean {
        return context.packageName != packageName
    }
}
