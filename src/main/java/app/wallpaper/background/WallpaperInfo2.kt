/*
 * Holds the display data for one wallpaper entry: title, caption, several drawables, a click
 * listener and two flags. Because the constructor is private, instances come from the nested
 * Builder. loadWallpaperDrawable fills the wallpaper drawable from WallpaperManager on its first
 * call and caches it. getPreviewBounds and getLockBounds work out screen rectangles for the
 * preview and lock drawables, using a drawable's own non-empty bounds first and otherwise sizing
 * the rectangle from its bitmap.
 */
package app.wallpaper.background

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.display.util.DisplayUtils
import com.encoded.text.StringDecoder

internal class WallpaperInfo2 private constructor() {
    /**
     * 标题
     */
    var title: String? = null

    var caption: String = ""

    /**
     * 壁纸图像
     */
    var wallpaperDrawable: Drawable? = null

    /**
     * 预览图像
     */
    var previewDrawable: Drawable? = null

    /**
     * 锁屏图像
     */
    var lockDrawable: Drawable? = null

    /**
     * 缩略图
     */
    var thumbnailDrawable: Drawable? = null

    /**
     * 点击监听器
     */
    var clickListener: View.OnClickListener? = null

    /**
     * 可见性
     */
    var visible = false

    var enabled = true

    /**
     * 加载壁纸图像
     */
    fun loadWallpaperDrawable(context: Context): Drawable? {
        // The result is cached, so later calls return the first drawable even if the permission is
        // granted afterwards.
        if (wallpaperDrawable == null) {
            // 无权限时使用内置壁纸，否则使用当前系统壁纸
            wallpaperDrawable = if (ContextCompat.checkSelfPermission(
                    context, StringDecoder.decode(
                        byteArrayOf(), 127
                    )
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The built-in wallpaper is used whenever the permission named by the decoded
                // string is not granted.
                WallpaperManager.getInstance(context).builtInDrawable
            } else {
                WallpaperManager.getInstance(context).drawable
            }
        }
        return wallpaperDrawable
    }

    /**
     * 获取预览边界
     */
    fun getPreviewBounds(context: Context): Rect {
        var bounds: Rect
        val bitmapDrawable = previewDrawable as? BitmapDrawable
        val sWidth = DisplayUtils.getScreenWidth(context)
        val sHeight = DisplayUtils.getRealScreenHeight(context)
        if (bitmapDrawable == null) {
            // With no bitmap preview, the result is a 128-pixel square at the right edge, centred
            // vertically. For example, a 1080x2400 screen gives Rect(952, 1136, 1080, 1264).
            bounds = Rect(sWidth - 128, sHeight / 2 - 64, sWidth, sHeight / 2 + 64)
        } else {
            if (!bitmapDrawable.bounds.isEmpty) {
                bounds = bitmapDrawable.bounds
            } else {
                // The bitmap is right-aligned and centred vertically, with integer halving. A null
                // bitmap gives an empty rectangle at the right edge.
                val bitmapHeight = bitmapDrawable.bitmap?.height ?: 0
                bounds = Rect(
                    sWidth - (bitmapDrawable.bitmap?.width ?: 0),
                    sHeight / 2 - bitmapHeight / 2,
                    sWidth,
                    sHeight / 2 + bitmapHeight / 2
                )
            }
        }
        return bounds
    }

    /**
     * 获取锁屏边界
     */
    fun getLockBounds(context: Context): Rect {
        var bounds: Rect
        val bitmapDrawable = lockDrawable as? BitmapDrawable
        val sWidth = DisplayUtils.getScreenWidth(context)
        // The lock area covers 80% of the real screen height, truncated. For example, 2400 gives
        // 1920.
        val sHeight = (0.8f * DisplayUtils.getRealScreenHeight(context)).toInt()
        if (bitmapDrawable == null) {
            bounds = Rect(0, 0, sWidth, sHeight)
        } else {
            if (!bitmapDrawable.bounds.isEmpty) {
                bounds = bitmapDrawable.bounds
            } else {
                // The bitmap is bottom-aligned at the 80% line and spans the full width.
                bounds = Rect(
                    0,
                    sHeight - (bitmapDrawable.bitmap?.height ?: 0),
                    sWidth,
                    sHeight
                )
            }
        }
        return bounds
    }

    internal class Builder(private val context: Context) {
        /**
         * All setters change this one instance. build returns it without a copy, so setter calls
         * made after build still affect the built object.
         */
        private val info = WallpaperInfo2()

        fun setThumbnail(thumbnailDrawable: Drawable): Builder {
            info.thumbnailDrawable = thumbnailDrawable
            return this
        }

        fun setClickListener(listener: View.OnClickListener): Builder {
            info.clickListener = listener
            return this
        }

        fun build(): WallpaperInfo2 {
            return info
        }

        fun setLockDrawable(lockDrawable: Drawable): Builder {
            info.lockDrawable = lockDrawable
            return this
        }

        fun setPreviewDrawable(previewDrawable: Drawable): Builder {
            info.previewDrawable = previewDrawable
            return this
        }
    }
}
