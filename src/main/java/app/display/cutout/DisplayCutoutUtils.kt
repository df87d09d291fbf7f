/*
 * Computes the part of an activity's window that a display cutout does not cover, and reports
 * whether a cutout exists. It starts from the window's visible display frame and shrinks each side
 * by the cutout insets. On API 28 and up the insets come from the platform DisplayCutout, on API
 * 26–27 from a provider chosen by device brand, and below that nothing is subtracted. hasCutout
 * follows the same version split.
 */
package app.display.cutout

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import app.crypto.text.decryptString
import com.l.y.StringDecoder
import java.util.Locale

object DisplayCutoutUtils {

    /**
     * Left and top grow while right and bottom shrink, so a frame of (0,0,1080,2340) with a top
     * inset of 80 becomes (0,80,1080,2340).
     */
    @JvmStatic
    fun getSafeAreaRect(activity: Activity): Rect {
        val safeAreaRect = getVisibleFrame(activity)

        val notchInsetRect =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getNotchInsetsP(activity)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getNotchInsetsOreo(activity)
                } else {
                    Rect(0, 0, 0, 0)
                }

        safeAreaRect.left += notchInsetRect.left
        safeAreaRect.top += notchInsetRect.top
        safeAreaRect.right -= notchInsetRect.right
        safeAreaRect.bottom -= notchInsetRect.bottom

        return safeAreaRect
    }

    @JvmStatic
    fun hasCutout(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getCutout(activity) != null) {
                return true
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26–27 the brand provider alone decides; unmatched brands get
            // BaseCutoutProvider.
            getBrandHelper().let {
                return it.isWindowShown(activity)
            }
        }

        return false
    }

    /** 获取显示区的矩形 */
    private fun getVisibleFrame(activity: Activity): Rect {
        return Rect().apply {
            activity.window.decorView.getWindowVisibleDisplayFrame(this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getNotchInsetsP(activity: Activity): Rect {
        // The return inside run leaves the method directly, so the empty Rect is used only when
        // there is no cutout.
        return getCutout(activity)?.run {
            return Rect(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
        }
                ?: Rect()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotchInsetsOreo(activity: Activity): Rect {
        return getBrandHelper().let {
            // When the provider reports no cutout, the empty Rect leaves the visible frame
            // unchanged.
            if (it.isWindowShown(activity)) {
                it.getWindowRect(activity)
            } else Rect()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutout(activity: Activity): DisplayCutout? {
        return (activity.window.decorView.rootWindowInsets as WindowInsets).displayCutout
    }

    /** Picks the cutout provider matching the device brand. */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getBrandHelper(): BaseCutoutProvider {
        // The brand is uppercased with Locale.ROOT so matching ignores the device locale; branches
        // are tried in order and the first equal decoded string wins.
        return when (getBrand().toUpperCase(Locale.ROOT)) {
            StringDecoder.decode(byteArrayOf(), 226) -> ReflectionCutoutProvider()
            decryptString(byteArrayOf(), 69) -> ClassLoaderCutoutProvider()
            StringDecoder.decode(byteArrayOf(), 68) -> FeatureCutoutProvider()
            decryptString(byteArrayOf(), 77) -> PropertyCutoutProvider()
            else -> BaseCutoutProvider()
        }
    }

    private fun logDebug(message: Any) {
        Log.d(decryptString(byteArrayOf(), 209), message.toString())
    }

    private fun getBrand(): String {
        return Build.BRAND
    }
}
