package app.device.info2

import android.content.Context
import android.os.Build
import java.text.DateFormat
import java.util.Date

/** The device facts AppStartup reports: system version, system build date, CPU ABI, first install time. */
object DeviceInfo {
    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getFormattedDate(): String = DateFormat.getDateInstance().format(Date(Build.TIME))

    @JvmStatic
    fun getCpuAbi(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    @JvmStatic
    fun getFirstInstallTime(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: Exception) {
        0L
    }
}
