/*
 * Intercepts navigation aimed at SplashActivity. On Android O and later, preHandle ensures a
 * notification channel and returns 0; on older versions it returns -1. postHandle starts
 * LauncherActivity, carrying over the incoming intent's data URI. The interceptor reports itself
 * as blocking, and its async check never invokes the callback.
 */
package app.nav.deeplink

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import app.binding.main.NotificationBootstrap
import app.data.state.ResultCallback
import app.log.AppLogger
import app.nav.intercept.NavInterceptor
import com.app.splash.SplashActivity
import com.text.codec.StringDecoder
import com.ui.launcher.LauncherActivity

class DeepLinkHandler : NavInterceptor {

    override fun getTargetClass(): Class<*> = SplashActivity::class.java

    override fun preHandle(context: Context, intent: Intent): Int {
        AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 108))
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                NotificationBootstrap.ensureChannel(context)
                0
            }
            else -> -1
        }
    }

    override fun checkAsync(context: Context, callback: ResultCallback<Boolean>) {
    }

    override fun postHandle(context: Context, intent: Intent): Int {
        val target = Intent(/*packageContext=*/ context, /*cls=*/ LauncherActivity::class.java)

        intent?.data?.let { uri -> target.data = uri }

        // An Application context has no activity task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; this assignment replaces any other flags on target.
        if (context is Application) {
            target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(target)
        return 0
    }

    override fun isBlocking(): Boolean = true

}
