/*
 * Creates the app's default notification channel, named after the app, on Android 8 and later.
 */
package app.binding.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.xxz.mfztfd.R

/** Makes sure the app's default notification channel exists before a launch posts anything. */
object NotificationBootstrap {
    const val CHANNEL_ID = "default"

    @JvmStatic
    fun ensureChannel(context: Context) {
        // Notification channels exist only from API 26 (O), so older versions need none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // An existing channel is left as it is, so repeated calls create nothing new.
        if (manager.getNotificationChannel(CHANNEL_ID) != null) return
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
