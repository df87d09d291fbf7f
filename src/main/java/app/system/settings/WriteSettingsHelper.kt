/*
 * Checks whether the app may modify system settings. It also builds the intent that opens the
 * system screen where that access is granted, using a decoded action and a decoded URI prefix with
 * the package name appended.
 */
package app.system.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.crypto.text.decryptString
import com.strings.codec.StringDecoder

object WriteSettingsHelper {
    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    fun buildWriteSettingsIntent(context: Context): Intent {
        // Settings screen for this package, addressed by URI prefix + package name
        return Intent(
            StringDecoder.decode(byteArrayOf(), 41),
            Uri.parse(decryptString(byteArrayOf(), 9) + context.packageName)
        )
    }
}
