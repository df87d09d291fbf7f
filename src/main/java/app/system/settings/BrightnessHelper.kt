/*
 * Reads and writes one float in Settings.System under a decoded key, and maps level indices 0 to 5
 * to the factors it writes. Every read or write failure is logged and swallowed; a failed read
 * yields 1.0. It can also relaunch the app's launcher activity in a fresh task.
 */
package app.system.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.core2.Logger
import app.crypto.text.decryptString

object BrightnessHelper {
    // Scale factor for each selectable level; unknown levels fall back to 1.0
    private val brightnessScales = hashMapOf<Int, Float>(
        0 to 0.9f,
        1 to 1.0f,
        2 to 1.15f,
        3 to 1.25f,
        4 to 1.45f,
        5 to 1.65f
    )

    /**
     * Settings.System.getFloat throws SettingNotFoundException for an absent key, so a missing
     * value also ends up as 1.0.
     */
    fun getBrightness(context: Context): Float {
        return try {
            Settings.System.getFloat(
                context.contentResolver,
                decryptString(byteArrayOf(), 148)
            )
        } catch (e: Exception) {
            Logger.logDebug(decryptString(byteArrayOf(), 52) + e)
            1.0f
        }
    }

    fun applyBrightnessLevel(context: Context, level: Int) {
        try {
            // Level 3 writes 1.25, while level 7 or a negative level finds no entry and writes
            // 1.0.
            setBrightness(context, brightnessScales[level] ?: 1.0f)
        } catch (e: Exception) {
            Logger.logDebug(decryptString(byteArrayOf(), 150) + e)
        }
    }

    /**
     * Returns the live map, so any change a caller makes also changes what applyBrightnessLevel
     * writes.
     */
    fun getBrightnessScales(): HashMap<Int, Float> = brightnessScales

    fun restartApp(context: Context) {
        // A package without a launcher activity yields null here, and then nothing is started.
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            // Start the launcher activity in a fresh task
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Without write-settings permission putFloat throws SecurityException, which is only logged.
     */
    fun setBrightness(context: Context, brightness: Float) {
        try {
            Settings.System.putFloat(
                context.contentResolver,
                decryptString(byteArrayOf(), 148),
                brightness
            )
        } catch (e: Exception) {
            Logger.logDebug(decryptString(byteArrayOf(), 189) + e)
        }
    }
}
