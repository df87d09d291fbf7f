/*
 * Routes image-loading requests through one shared facade that implements ImageLoaderDelegate
 * itself and forwards every delegate call to the delegate returned by getOrCreate(). createValue
 * names ImageLoader as the delegate the holder builds, and setDelegate swaps in another
 * implementation through replaceValue. The convenience methods with default arguments map a single
 * placeholder id onto the wider delegate signatures before forwarding.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.base.info.LazyValue
import app.data.state.Resource
import app.data.state.ResultCallback
import com.strings.codec.StringDecoder

class ImageLoaderFacade : LazyValue<ImageLoaderDelegate>(), ImageLoaderDelegate {

    /** Sets the loader every call hands on to (the Glide-backed one, at start). */
    fun setDelegate(delegate: ImageLoaderDelegate) = replaceValue(delegate)

    fun loadIntoView(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeHolder: Int = 0
    ): Boolean {
       // One placeHolder id fills both the fallback and the placeholder slots, so
       // loadIntoView(view, url, placeHolder = 7) forwards width 0, height 0, fallback 7 and
       // placeholder 7.
       return loadIntoImageView(view, model, width, height, placeHolder, placeHolder)
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        // Each override forwards its arguments unchanged to the current delegate and returns that
        // delegate's Boolean result.
        return getOrCreate().loadBitmap(context, model, width, height, placeholder, callback)
    }

    override fun preloadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        return getOrCreate().preloadBitmap(context, model, width, height, callback)
    }

    override fun loadIntoImageView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        fallback: Int,
        placeholder: Int
    ): Boolean {
        return getOrCreate().loadIntoImageView(view, model, width, height, fallback, placeholder)
    }

    override fun loadIntoImageViewSized(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        fallback: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        return getOrCreate().loadIntoImageViewSized(view, model, width, height, fallback, placeholder, error)
    }

    override fun loadBitmapAsync(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        return getOrCreate().loadBitmapAsync(context, model, width, height, callback)
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 119)

        // Shared instance, created on first access
        val instance: ImageLoaderFacade by lazy { ImageLoaderFacade() }

        @JvmStatic
        fun createInstance(): ImageLoaderFacade {
            return instance
        }
    }

    override fun createValue(): ImageLoaderDelegate = ImageLoader()

    override fun loadViewDelegate(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        fallback: Int,
        placeholder: Int
    ): Boolean  {
       return getOrCreate().loadViewDelegate(view, model, width, height, fallback, placeholder)
    }

    fun loadIntoViewWithPlaceholder(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeHolder: Int = 0
    ): Boolean {
       // Uses the same placeholder mapping as loadIntoView, but routes through loadViewDelegate
       // rather than loadIntoImageView.
       return loadViewDelegate(view=view, model=model, width=width, height=height, fallback=placeHolder, placeholder=placeHolder)
    }

    fun loadIntoViewOptions(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        fallback: Int = 0,
        placeholder: Int = 0
    ): Boolean {
        return loadIntoImageViewSized(view, model, width, height, height, fallback, placeholder)
    }
}
