/*
 * Answers connectivity questions for a Context: whether Wi-Fi, mobile, VPN or any network is
 * active, the mobile generation, the Wi-Fi SSID, and an int as dotted IP text. The Wi-Fi, mobile
 * and availability checks read the active network's capabilities on API 29 and up and the
 * deprecated NetworkInfo below. getNetworkType chains isNetworkAvailable, isWifiConnected and the
 * telephony type. Those three checks, isVpnConnected and getWifiSsid catch exceptions and fall
 * back to false or an empty string.
 */
package app.battery.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import app.crypto.text.decryptString

import com.support.strings.StringDecoder

import java.util.Locale

object NetworkUtil {

    /**
     * Codes from getNetworkType: 2 to 5 give the mobile generation, while NO_NETWORK, WIFI and
     * UNKNOWN take 1, 6 and 7.
     */
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val WIFI = 6
    const val NO_NETWORK = 1
    const val UNKNOWN = 7


    fun intToIp(paramInt: Int): String {
        return (paramInt and 0xFF).toString() + "." +
                (paramInt shr 8 and 0xFF) + "." +
                (paramInt shr 16 and 0xFF) + "." +
                (paramInt shr 24 and 0xFF)
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            val mgr = getConnectivityManager(context)
            // A null capability set gives false on API 29 and up; below it the NetworkInfo must
            // exist, be connected and have type TYPE_WIFI. isMobileConnected mirrors this with
            // TYPE_MOBILE.
            if (Build.VERSION.SDK_INT >= 29) {
                val n = mgr.activeNetwork
                val capabilities = mgr.getNetworkCapabilities(n)
                return capabilities != null && capabilities.hasTransport(1)
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = mgr.activeNetworkInfo
                @Suppress("DEPRECATION")
                return activeNetwork != null && activeNetwork.isConnected
                        && activeNetwork.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isMobileConnected(context: Context): Boolean {
        try {
            val mgr = getConnectivityManager(context)

            if (Build.VERSION.SDK_INT >= 29) {
                val n = mgr.activeNetwork
                val capabilities = mgr.getNetworkCapabilities(n)
                return capabilities != null && capabilities.hasTransport(0)
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = mgr.activeNetworkInfo
                @Suppress("DEPRECATION")
                return activeNetwork != null && activeNetwork.isConnected
                        && activeNetwork.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    /**
     * Counts only cellular, Wi-Fi or ethernet transports on API 29 and up, so an active network
     * with none of them is unavailable; below 29 any connected active network counts.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val mgr = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val n = mgr.activeNetwork
                val caps = mgr.getNetworkCapabilities(n) ?: return false
                return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                @Suppress("DEPRECATION")
                val info = mgr.activeNetworkInfo ?: return false
                @Suppress("DEPRECATION")
                return info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected ?: false
    }

    /**
     * Casts the service looked up by a decrypted name without a null check, so a failed lookup
     * throws; the Wi-Fi, mobile and availability checks catch that, getActiveNetworkInfo does not.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(decryptString(byteArrayOf(), 207)) as ConnectivityManager
    }

    /**
     * Runs coarse to fine: no usable network returns NO_NETWORK (1), Wi-Fi wins over cellular with
     * WIFI (6), and only then is the telephony type mapped, e.g. LTE gives NETWORK_4G (4) and a
     * type in no branch gives UNKNOWN (7).
     */
    fun getNetworkType(context: Context): Int {
        val netType = NO_NETWORK
        if (!isNetworkAvailable(context)) {
            return netType
        }
        if (isWifiConnected(context)) {
            return WIFI
        }
        // Sits outside any try block, so a failed lookup or cast here throws to the caller.
        val mTelephonyManager = context.getSystemService(decryptString(byteArrayOf(), 105)) as TelephonyManager
        @Suppress("DEPRECATION")
        when (mTelephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_NR ->
                return NETWORK_5G

            TelephonyManager.NETWORK_TYPE_LTE -> return NETWORK_4G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> return NETWORK_3G
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> return NETWORK_2G
            else -> {}
        }
        return UNKNOWN
    }

    /* SSID of the configured network whose id matches the current connection */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) {
            return ""
        }
        val wifiManager =
            context.applicationContext.getSystemService(decryptString(byteArrayOf(), 226)) as WifiManager?
        if (wifiManager != null) {
            try {
                @Suppress("DEPRECATION")
                val wifiInfo = wifiManager.connectionInfo
                if (wifiInfo != null) {
                    @Suppress("DEPRECATION")
                    val list = wifiManager.configuredNetworks
                    if (list != null) {
                        // Picks the saved configuration whose networkId equals the current
                        // connection's; null entries are skipped, and the first match with a
                        // non-null SSID is returned with every occurrence of a decoded text
                        // removed.
                        for (i in list.indices) {
                            val wifiConfiguration = list[i]
                            if (wifiConfiguration == null) continue
                            if (wifiConfiguration.networkId == wifiInfo.networkId) {
                                @Suppress("DEPRECATION")
                                if (wifiConfiguration.SSID != null)
                                    return wifiConfiguration.SSID.replace(StringDecoder.decode(byteArrayOf(), 65), "")
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }
        // A null manager or connection info, a null configured list, no match, or any Throwable
        // above all end here with an empty string.
        return ""
    }

    fun isVpnConnected(context: Context): Boolean {
        try {
            // A null service becomes a NullPointerException, which the catch below prints before
            // the method returns false.
            var mgr = context.getSystemService(decryptString(byteArrayOf(), 132))
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 181))
            mgr as ConnectivityManager

            var activeNetwork: Network? = null
            // Below API 23 no active network is read, so the result there is false.
            if (Build.VERSION.SDK_INT >= 23) {
                activeNetwork = mgr.activeNetwork
            }
            if (activeNetwork == null) {
                return false
            }
            val networkCapabilities = mgr.getNetworkCapabilities(activeNetwork)

            /* Inspects the first token of the capabilities' text form */
            val arrayCapabilities = networkCapabilities.toString().split(
                *arrayOf<String>(),
                ignoreCase = false,
                limit = 0
            )
            // Only a split yielding more than one token is examined; its first token is lowercased
            // with Locale.ROOT, so the match does not vary with the device language, and searched
            // for a decoded marker.
            return if (arrayCapabilities.size > 1) {
                val transports = arrayCapabilities[0].lowercase(Locale.ROOT)
                transports.contains(StringDecoder.decode(byteArrayOf(), 235))
            } else false

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns the deprecated NetworkInfo unguarded; it is null when no network is active.
     */
    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val cmgr = getConnectivityManager(context)
        @Suppress("DEPRECATION")
        val activeNetwork = cmgr.activeNetworkInfo
        return activeNetwork
    }

}
