/*
 * Routes URI strings to other apps through implicit intents and passes any URI that was parsed but
 * not launched to the consumer given at construction. openUri parses the string and skips
 * launching when the scheme matches either of two decoded values. Otherwise it builds an intent
 * with two categories on the stored context and reports one of the three companion codes.
 * launchInPackage checks on the IO dispatcher that a package exists, then starts an intent
 * restricted to that package on the main dispatcher. Both launch paths share the mutable context
 * field, which openUri may replace.
 */
package app.databinding2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.AppHolder
import app.crypto.text.decryptString
import app.log.AppLogger
import app.log.AppLogger.TagLogger
import com.l.y.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens URIs in external apps and hands every URI that could not be launched
 * to the fallback consumer.
 */
class DeepLinkRouter(private val fallbackConsumer: Consumer<Uri>) {
    /**
     * Starts as the application context; any non-null context passed to openUri overwrites it for
     * all later calls, and a null value makes both launch paths do nothing.
     */
    var context: Context? = AppHolder.AppContext.application

    fun isWebUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // The scheme match ignores case; a URI with no scheme has a null scheme, which equals
        // neither value, so the result is false.
        return uri.scheme.equals(
            StringDecoder.decode(byteArrayOf(), 244),
            ignoreCase = true
        ) || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 97), ignoreCase = true)
    }

    suspend fun isPackageInstalled(s: String): Boolean {
        // getPackageInfo throws for a package that is not installed, and the catch turns that into
        // false; a null context also gives false.
        return try {
            (context?.packageManager?.getPackageInfo(s, 0)) != null
        } catch (ignored: Exception) {
            false
        }
    }

    suspend fun launchInPackage(packageName: String, uriName: String): Boolean {
        var intentLaunched = false
        val hasPackage = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }

        if (!hasPackage) {
            return false
        }

        val installedTgShareUri =
            Uri.parse("${decryptString(byteArrayOf(), 247)}$uriName")
        val installedTgShareIntent =
            Intent(decryptString(byteArrayOf(), 215))
        installedTgShareIntent.setPackage(packageName)
        installedTgShareIntent.setData(installedTgShareUri)

        withContext(Dispatchers.Main) {
            context?.also {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (it !is Activity) {
                    installedTgShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    it.startActivity(installedTgShareIntent)
                    intentLaunched = true
                } catch (ignored: Exception) {
                }
            }
        }

        // True only if startActivity returned without throwing; a null context or a failed start
        // leaves it false.
        return intentLaunched
    }

    fun openUri(url: String, context: Context? = null): Int {
        var status = RESULT_FALLBACK

        // Empty input returns RESULT_FALLBACK before parsing, so the fallback consumer is not
        // called for it.
        if (url.isEmpty()) {
            return status
        }

        val uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (ignored: Exception) {
            logger.wtf(decryptString(byteArrayOf(), 20) + url)
            return status
        }

        logger.verbose(
            StringDecoder.decode(byteArrayOf(), 27) + url
        )
        // For a URI whose scheme matches either decoded value, no intent is attempted; status
        // stays RESULT_FALLBACK and the URI goes to the consumer.
        if (!uri.scheme.equals(
                decryptString(byteArrayOf(), 153), ignoreCase = true
            ) && !uri.scheme.equals(
                StringDecoder.decode(byteArrayOf(), 50),
                ignoreCase = true
            )
        ) {
            if (context != null) {
                this.context = WeakReference(context).get()
            }

            this.context?.let {
                val intent =
                    Intent(StringDecoder.decode(byteArrayOf(), 183))
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addCategory(
                    decryptString(byteArrayOf(), 229)
                )
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 25))
                intent.setData(uri)
                try {
                    it.startActivity(intent)
                    status = RESULT_LAUNCHED
                } catch (ignored: Exception) {
                    logger.trace(
                        decryptString(byteArrayOf(), 61) + url
                    )
                    status = RESULT_ERROR
                }
            }
        }

        // Both RESULT_FALLBACK and RESULT_ERROR reach this branch, so a failed launch and a
        // skipped launch both hand the URI to the consumer.
        if (status != RESULT_LAUNCHED) {
            fallbackConsumer.accept(uri)
        }

        return status
    }

    /**
     * A getter with no backing field runs on every access, so forTag is called each time a message
     * is logged.
     */
    val logger: TagLogger
        get() = AppLogger.forTag(decryptString(byteArrayOf(), 235))

    companion object {
        const val RESULT_LAUNCHED: Int = 0
        const val RESULT_FALLBACK: Int = 1
        const val RESULT_ERROR: Int = 2
    }
}
