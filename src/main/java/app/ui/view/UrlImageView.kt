package app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.crypto.text.decryptString
import app.image.loader.ImageLoaderFacade
import app.ui.toast.DensityUtils as DensityConverter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ImageView that loads the image at a URL through [ImageLoaderFacade] once it has
 * been laid out, asking for a size taken from the view's own bounds.
 */
class UrlImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 163)
    }

    /** The URL to load. Set via [setImageUrl]. */
    private var imageUrl: String = ""

    /**
     * Guards against double-loading. Reset when [imageUrl] changes so the
     * next layout pass picks up the new image.
     */
    private var loaded = AtomicBoolean(false)

    /**
     * Starts the load after layout, so the view's size is known (or a
     * fallback size is used when it has none).
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top

        // Load only once per URL.
        if (imageUrl.isNotEmpty() && loaded.compareAndSet(false, true)) {
            if (w > 0 || h > 0) {
                // Use the larger dimension as a square target size.
                val size = maxOf(w, h)
                ImageLoaderFacade.instance.loadIntoViewWithPlaceholder(
                    view = this,
                    model = imageUrl,
                    placeHolder = 0,
                    width = size,
                    height = size)
            } else {
                // View has no size yet: use a portrait default (360 dp × 640 dp).
                val defaultW = DensityConverter.dpToPx(360f)
                val defaultH = DensityConverter.dpToPx(640f)
                ImageLoaderFacade.instance.loadIntoViewWithPlaceholder(
                    view = this,
                    model = imageUrl,
                    placeHolder = 0,
                    width = defaultW,
                    height = defaultH)
            }
        }
    }

    /**
     * Sets the URL of the image to load.
     *
     * If the URL changes, resets the loaded flag so the new image loads on
     * the next [onLayout] pass.
     */
    fun setImageUrl(url: String) {
        if (url == imageUrl) return
        imageUrl = url
        loaded.set(false)
        requestLayout()
    }
}
