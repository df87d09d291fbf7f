package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.data.state.Resource
import app.data.state.ResultCallback

/**
 * What an image loader does for the app: load a bitmap for a model (a URL, a file, a resource) and hand it to a
 * callback, or load it into an ImageView. [ImageLoaderFacade] is the app-wide facade; it hands every call on to its
 * delegate ([ImageLoader] until the Glide-backed one is set at start). Every call answers whether it was taken.
 * Sizes come first; non-positive sizes mean the original size; zero resource ids mean the default image.
 */
interface ImageLoaderDelegate {
    /** A bitmap with rounded corners of [radius] px, cropped to the size. */
    fun loadBitmap(context: Context, model: Any, width: Int, height: Int, radius: Int,
                   callback: ResultCallback<Resource<Bitmap>>): Boolean

    /** A bitmap fitted into the size. */
    fun preloadBitmap(context: Context, model: Any, width: Int, height: Int,
                      callback: ResultCallback<Resource<Bitmap>>): Boolean

    /** Into a view, fitted into the size, with placeholder and error images. */
    fun loadIntoImageView(view: ImageView, model: Any, width: Int, height: Int, placeholder: Int, error: Int): Boolean

    /** Into a view, cropped, with rounded corners of [radius] px. */
    fun loadIntoImageViewSized(view: ImageView, model: Any, width: Int, height: Int, placeholder: Int, error: Int,
                               radius: Int): Boolean

    /** A bitmap kept inside the size. */
    fun loadBitmapAsync(context: Context, model: Any, width: Int, height: Int,
                        callback: ResultCallback<Resource<Bitmap>>): Boolean

    /** Into a view, kept inside the size, with placeholder and error images. */
    fun loadViewDelegate(view: ImageView, model: Any, width: Int, height: Int, placeholder: Int, error: Int): Boolean
}
