/*
 * Defines a navigation hook with pre and post steps returning an int, an optional target class and
 * a blocking flag that defaults to false. It also has an asynchronous check that by default
 * accepts. Default sets a logger tag in each step, returns -1 from both steps and names no target.
 */
package app.nav.intercept

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.log.AppLogger

interface NavInterceptor {
    fun preHandle(context: Context, intent: Intent): Int
    fun postHandle(context: Context, intent: Intent): Int
    fun getTargetClass(): Class<*>?
    fun isBlocking(): Boolean = false
    fun checkAsync(context: Context, callback: ResultCallback<Boolean>) {
        // The default answers true synchronously, before returning.
        callback.accept(true)
    }

    open class Default : NavInterceptor {
        override fun preHandle(context: Context, intent: Intent): Int {
            AppLogger.setTag(decryptString(byteArrayOf(), 31))
            return -1
        }

        override fun postHandle(context: Context, intent: Intent): Int {
            AppLogger.setTag(decryptString(byteArrayOf(), 186))
            return -1
        }

        override fun getTargetClass(): Class<Activity>? = null
    }
}
