/*
 * Adjusts window chrome for edge-to-edge layouts: the icon contrast of the status and navigation
 * bars, drawing into display cutouts, and a transparent status bar with content laid out behind
 * it. applyFullScreen and setFullscreenUi return the object so calls can be chained, and both also
 * call enableCutoutMode.
 */
package app.ui.helper

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {


    fun setLightStatusBars(window: Window, isLight: Boolean) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)

        // 设置状态栏和导航栏的图标颜色（true：深色图标 / false：浅色图标）
        controller.isAppearanceLightStatusBars = isLight
        controller.isAppearanceLightNavigationBars = isLight
    }
    /**
     * 启用刘海屏 / 打孔屏适配
     */
    fun enableCutoutMode(window: Window) {
        // Cutout mode exists from API 28. Below that the window is left unchanged. The attributes
        // are read, edited and assigned back so the window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /**
     * 应用全屏沉浸式（透明状态栏 + 刘海适配）
     */
    fun applyFullScreen(window: Window): StatusBarHelper {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    /**
     * 设置透明状态栏
     */
    fun setTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // >= Android 5.0
            window.statusBarColor = Color.TRANSPARENT // 设置状态栏颜色为透明
            val decorView = window.decorView
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content under the status bar without
            // hiding it. This assignment replaces any system UI flags already set.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 设置状态栏是内容全屏显示
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 the translucent-status flag is used instead; below 19 nothing
            // changes.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    fun setFullscreenUi(window: Window): StatusBarHelper {
        // Sets the same flags as the newer branch of setTransparentStatusBar, but without changing
        // the status bar color or checking the API level, and it overwrites any existing flags.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        enableCutoutMode(window)
        return this
    }
}
