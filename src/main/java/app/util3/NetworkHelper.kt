/*
 * Answers connectivity questions through system services fetched from AppHolder.application.
 * getConnectivityManager and getWifiManager throw NullPointerException when the service is
 * missing; the boolean checks and getWifiInfo catch that and report false or null instead. On API
 * 29 and above the checks read the capabilities of the active network, and below it they read the
 * older NetworkInfo type. getNetworkType layers these checks: it tests overall connectivity, then
 * Wi-Fi, and only then asks TelephonyManager for the cellular generation, returning one of the
 * TYPE_ codes.
 */
package app.util3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.crypto.text.codec.runtime.StringCipher
import com.text.decoder.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

object NetworkHelper {

    /**
     * getNetworkType returns these same numbers as literals, so a value changed here must be
     * changed there too.
     */
    const val TYPE_NONE = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_WIFI = 6
    const val TYPE_UNKNOWN = 7

    fun getActiveNetworkInfo(): NetworkInfo? {
        return getConnectivityManager().activeNetworkInfo
    }

    /**
     * Reads the low byte first, so the int's bytes come out least significant first: 0x0100A8C0
     * gives 192, 168, 0, 1 in that order, joined by the separator strings.
     */
    fun ipToString(ipAddress: Int): String {
        var ipAddress2 = ipAddress
        return (ipAddress2 and 255).toString() + StringCipher.decryptString(byteArrayOf(), 5) + (ipAddress2 shr 8 and 255) + StringDecoder.decode(byteArrayOf(), 100) + (ipAddress2 shr 16 and 255) + StringDecoder.decode(byteArrayOf(), 128) + (ipAddress2 shr 24 and 255)
    }

    fun isNetworkConnected(): Boolean {
        return try {
            val connectivityManager = getConnectivityManager()
            // A network counts as connected only with a cellular, Wi-Fi or Ethernet transport; a
            // network offering only other transports gives false.
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null && (networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isMobileConnected(): Boolean {
        return try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    // Type 0 is ConnectivityManager.TYPE_MOBILE.
                    if (activeNetworkInfo.type == 0) {
                        return true
                    }
                }
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getWifiManager(): WifiManager {
        val service =
            AppHolder.application.applicationContext.getSystemService(StringCipher.decryptString(
                byteArrayOf(),
                155
            ))
        if (service == null) {
            throw NullPointerException(StringCipher.decryptString(byteArrayOf(), 115))
        }
        return service as WifiManager
    }

    /**
     * Returns true only when some interface that is up and has at least one address carries one of
     * the two names produced by StringCipher and StringDecoder; a null enumeration or any
     * Throwable gives false.
     */
    fun isTargetInterfaceUp(): Boolean {
        return try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            if (networkInterfaces == null) {
                return false
            }
            for (networkInterface in Collections.list(networkInterfaces)) {
                if (networkInterface.isUp && networkInterface.interfaceAddresses.size != 0) {
                    val name = networkInterface.name
                    if (StringCipher.decryptString(
                            byteArrayOf(),
                            10
                        ) == name || StringDecoder.decode(byteArrayOf(), 89) == name
                    ) {
                        return true
                    }
                }
            }
            false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    fun getWifiSsid(): String {
        val wifiInfo = getWifiInfo()
        // A null WifiInfo or a null SSID becomes an empty string before quotes are stripped.
        return removeQuotes(if (wifiInfo == null) "" else wifiInfo.getSSID() ?: "")
    }

    fun getConnectivityManager(): ConnectivityManager {
        val service =
            AppHolder.application.getSystemService(StringCipher.decryptString(byteArrayOf(), 231))
        if (service == null) {
            throw NullPointerException(StringCipher.decryptString(byteArrayOf(), 183))
        }
        return service as ConnectivityManager
    }

    /**
     * Not connected gives 1 (TYPE_NONE) and Wi-Fi gives 6 (TYPE_WIFI) before TelephonyManager is
     * touched; a missing telephony service throws here, since nothing in this method catches it.
     */
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun getNetworkType(): Int {
        return if (!isNetworkConnected()) {
            1
        } else if (isWifiConnected()) {
            6
        } else {
            val service =
                AppHolder.application.getSystemService(StringCipher.decryptString(
                    byteArrayOf(),
                    156
                ))
            if (service == null) {
                throw NullPointerException(StringCipher.decryptString(byteArrayOf(), 12))
            }
            val telephonyManager = service as TelephonyManager
            // Cellular codes map by list: 13 gives TYPE_4G, 20 gives TYPE_5G, and any code not
            // listed, including 0, gives TYPE_UNKNOWN.
            when (telephonyManager.networkType) {
                1, 2, 4, 7, 11 -> return 2
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> return 3
                13 -> return 4
                20 -> return 5
                else -> return 7
            }
        }
    }

    fun getWifiInfo(): WifiInfo? {
        return try {
            // A missing service or a failing call yields null rather than an exception.
            getWifiManager().getConnectionInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isWifiConnected(): Boolean {
        // Only the pre-29 branch reads this flag.
        var isWifi = false
        return try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    // Type 1 is ConnectivityManager.TYPE_WIFI.
                    if (activeNetworkInfo.type == 1) {
                        isWifi = true
                    }
                }
                isWifi
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Strips one pair of double quotes only when they sit at both ends, so inner quotes survive:
     * "a"b" becomes a"b, while a"b is returned unchanged.
     */
    fun removeQuotes(str: String): String {
        var str = str
        if (str.startsWith("\"") && str.endsWith("\"")) {
            str = str.substring(1, str.length - 1)
        }
        return str
    }
}
