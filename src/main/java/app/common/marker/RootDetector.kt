package app.common.marker

import android.content.Context
import com.xxz.mfztfd.R
import java.io.File

/**
 * Whether the app holds back its marked modules and SDK set-up: on a rooted device (a superuser binary in one
 * of the places listed in the resources).
 */
object RootDetector {
    @JvmStatic
    fun shouldBlock(context: Context, channel: String): Boolean =
        context.resources.getStringArray(R.array.su_paths).any { File(it).exists() }
}
