/*
 * Shows short toasts from fragments or arbitrary contexts, preferring the hosting
 * AppCompatActivity as the toast context and falling back to the application context. Each show
 * method resolves that activity through findActivity, which walks ContextWrapper base contexts
 * until it finds one or reaches a dead end.
 */
package app.router.toast

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.crypto.text.TextCipher
import app.log.AppLogger

object ActivityHolder {

    @JvmStatic
    fun showFragmentToast(fragment: Fragment, @StringRes resId: Int) {
        // A fragment that is not attached to an activity shows nothing.
        val context = fragment.activity ?: return
        val activity = findActivity(context, context)
        Toast.makeText(activity ?: context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFragmentMessage(fragment: Fragment, message: CharSequence) {
        val context = fragment.activity ?: return
        val activity = findActivity(context, context)
        Toast.makeText(activity ?: context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showContextToast(context: Context, @StringRes resId: Int) {
        val activity = findActivity(context)
        Toast.makeText(activity ?: context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showContextMessage(context: Context, message: CharSequence) {
        val activity = findActivity(context)
        Toast.makeText(activity ?: context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Unwraps the ContextWrapper chain until an AppCompatActivity is found.
     * Returns null for application or service contexts and for unknown context types.
     */
    @JvmStatic
    fun findActivity(context: Context, alternative: Context? = null): AppCompatActivity? {
        // When alternative is non-null, the search starts from it instead of context; context is
        // only the fallback starting point.
        var ctx: Context? = alternative ?: context
        while (ctx !is AppCompatActivity) {
            // Application and Service are ContextWrappers too, so they must be caught here, before
            // unwrapping reaches their base contexts.
            if (ctx is Application || ctx is Service) return null
            ctx = if (ctx is ContextWrapper) {
                ctx.baseContext
            } else {
                // A context that is neither an activity nor a wrapper ends the search after its
                // class name is logged.
                AppLogger.log(TextCipher.decryptString(byteArrayOf(), 234) + ctx?.javaClass?.simpleName)
                null
            }
            if (ctx == null) return null
        }
        return ctx
    }
}
