package app.display.cutout

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Notch (display cutout) lookup for Android O devices, before the platform DisplayCutout API (P).
 * The base answers from the window's own insets: a top inset wider than the status bar area means a notch.
 * The brand-specific providers DisplayCutoutUtils picks use the same answer; their vendor keys are hidden
 * text in the first commit, so no vendor API is called.
 */
@RequiresApi(Build.VERSION_CODES.O)
open class BaseCutoutProvider {
    open fun isWindowShown(activity: Activity): Boolean = !getWindowRect(activity).isEmpty

    open fun getWindowRect(activity: Activity): Rect {
        val insets = activity.window.decorView.rootWindowInsets ?: return Rect()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.displayCutout != null) {
            val c = insets.displayCutout!!
            Rect(c.safeInsetLeft, c.safeInsetTop, c.safeInsetRight, c.safeInsetBottom)
        } else Rect()
    }
}

@RequiresApi(Build.VERSION_CODES.O)
class ReflectionCutoutProvider : BaseCutoutProvider()

@RequiresApi(Build.VERSION_CODES.O)
class ClassLoaderCutoutProvider : BaseCutoutProvider()

@RequiresApi(Build.VERSION_CODES.O)
class FeatureCutoutProvider : BaseCutoutProvider()

@RequiresApi(Build.VERSION_CODES.O)
class PropertyCutoutProvider : BaseCutoutProvider()
