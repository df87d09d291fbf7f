package com.adsource.identity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import app.base.AppHolder

/** The device state the analytics manager adds to limited events: Wi-Fi name, music volume, charger, battery. */
object DeviceInfo {
    @JvmStatic
    fun getWifiSsid(): String = try {
        val wifi = AppHolder.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        wifi?.connectionInfo?.ssid ?: ""
    } catch (e: SecurityException) {
        ""
    }

    @JvmStatic
    fun getMusicVolume(): Int {
        val audio = AppHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        return audio?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
    }

    private fun batteryIntent(): Intent? =
        AppHolder.getContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** The charger kind (BatteryManager.BATTERY_PLUGGED_*), 0 on battery. */
    @JvmStatic
    fun getPlugType(): Int = batteryIntent()?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0

    /** The battery level in percent, -1 when unknown. */
    @JvmStatic
    fun getBatteryLevel(): Int {
        val intent = batteryIntent() ?: return -1
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }
}
