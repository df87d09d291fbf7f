/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle with a separate radius
 * for each corner. The constructor converts the dp radii to pixels once, using the context's
 * screen density, and builds a key string from the raw dp values. equals and hashCode compare
 * instances by their pixel radii. updateDiskCacheKey feeds only the key bytes into the disk cache
 * digest. transform paints the source through a shader into a pooled bitmap of the same size,
 * along a rounded-rectangle path.
 */
package app.ui.binding2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.text.decoder.StringDecoder
import java.security.MessageDigest

class RoundedCornersTransformation(
    context: Context,
    topLeft: Float = 0f,
    bottomRight: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f
) : BitmapTransformation() {

    /**
     * The suffix joins the raw dp floats. For example, topLeft = 8 with the other radii at 0
     * appends "8.00.00.00.0".
     */
    private val cacheKey = StringDecoder.decryptString(byteArrayOf(), 82) +
            "$topLeft$topRight$bottomRight$bottomLeft"
    /**
     * At density 2.75, 8dp becomes 8 * 2.75 + 0.5 = 22.5, which truncates to 22 and is stored as
     * 22f.
     */
    private val topLeftRadius = dpToPx(context, topLeft).toFloat()
    private val topRightRadius = dpToPx(context, topRight).toFloat()
    private val bottomRightRadius = dpToPx(context, bottomRight).toFloat()
    private val bottomLeftRadius = dpToPx(context, bottomLeft).toFloat()
    private val keyBytes = cacheKey.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation &&
                topLeftRadius == other.topLeftRadius &&
                topRightRadius == other.topRightRadius &&
                bottomRightRadius == other.bottomRightRadius &&
                bottomLeftRadius == other.bottomLeftRadius
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode() +
                topLeftRadius.hashCode() +
                topRightRadius.hashCode() +
                bottomRightRadius.hashCode() +
                bottomLeftRadius.hashCode()
    }

    /**
     * Only the dp-based key is hashed, so the disk cache key does not depend on screen density.
     */
    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(keyBytes)
    }

    /**
     * The result keeps the source dimensions; outWidth and outHeight are not used.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val srcWidth = toTransform.width
        val srcHeight = toTransform.height

        // 直接获取目标Bitmap并配置属性
        val target = pool.get(srcWidth, srcHeight, Bitmap.Config.ARGB_8888).apply {
            setHasAlpha(true)
        }

        Canvas(target).apply {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // Because the target is the same size as the source, the shader maps source pixels
                // one to one, and the path alone decides which pixels are painted.
                shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                drawPath(
                    Path().apply {
                        addRoundRect(
                            RectF(0f, 0f, srcWidth.toFloat(), srcHeight.toFloat()),
                            floatArrayOf(
                                topLeftRadius, topLeftRadius,
                                topRightRadius, topRightRadius,
                                bottomLeftRadius, bottomLeftRadius,
                                bottomRightRadius, bottomRightRadius
                            ),
                            Path.Direction.CW
                        )
                    },
                    this
                )
            }
        }

        return target
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (dp * density + 0.5f).toInt()
    }
}
