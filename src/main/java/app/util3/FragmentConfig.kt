/*
 * Controls how an Android window lays out under the system bars: draw-behind or sticky-immersive
 * layouts, bar colours and a transparent status bar. It also reports the status-bar height. Each
 * layout method overwrites the decor view's systemUiVisibility and then calls enableCutoutMode, so
 * content can extend into short-edge cutouts on Android P and later. The object holds no state,
 * and every colour change is skipped below Lollipop.
 */
package app.util3

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.crypto.text.decryptString
import com.util.text.StringDecoder
import kotlin.math.roundToInt

object FragmentConfig {

    fun setLayoutFullscreen(window: Window) {
        // These LAYOUT flags only let content draw behind the bars. Unlike setImmersiveMode, the
        // bars themselves stay visible.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Plain assignment replaces every visibility flag already on the decor view rather than
        // adding to them.
        window.decorView.systemUiVisibility = flags
        enableCutoutMode(window)
    }

    fun setImmersiveMode(window: Window) {
        // Sticky immersive hides both bars. A swipe shows them briefly, and they hide again
        // without clearing these flags.
        val flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = flags
        enableCutoutMode(window)
    }

    fun setNavBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    fun setBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavBarColor(window, color)
    }

    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The params are changed and then assigned back through window.attributes, which is
            // what makes the window apply the new cutout mode.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    // ==========================================================
    //  Transparent status bar
    // ==========================================================

    fun applyTransparentFullscreen(window: Window) {
        applyTransparentStatusBar(window)
        enableCutoutMode(window)
    }

    private fun applyTransparentStatusBar(window: Window) {
        // Lollipop and later get a fully transparent bar plus layout flags. KitKat only has the
        // translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    // ==========================================================
    //  Status bar height (system resource, rescaled by density)
    // ==========================================================

    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                StringDecoder.decodeNative(byteArrayOf(), 64),
                decryptString(byteArrayOf(), 167),
                StringDecoder.decodeNative(byteArrayOf(), 111)
            )
            // getIdentifier returns 0 when no resource matches, so the method falls through and
            // returns 0.
            if (resourceId > 0) {
                val h = context.resources.getDimensionPixelSize(resourceId)
                var sysSize = Resources.getSystem().getDimensionPixelSize(resourceId)
                // When the app's pixel size exceeds the system's, h is rescaled by system density
                // over app density. For example, h=72 with app density 3.0 and system density 2.0
                // gives 72*2/3=48.
                if (sysSize < h) {
                    val appDensity = context.resources.displayMetrics.density
                    val currentDensity = Resources.getSystem().displayMetrics.density
                    return ((h * currentDensity) / appDensity).roundToInt()
                } else {
                    return sysSize
                }
            }
        } catch (e: Resources.NotFoundException) {
            // A lookup that throws NotFoundException is reported as 0 instead of propagating.
            return 0
        }
        return 0
    }


}
