/*
 * Implements the loader delegate on Glide through two private builders: loadBitmap hands bitmaps
 * to a ResultCallback via a CustomTarget, and loadInto writes drawables straight into an
 * ImageView. Each public method only picks a size rule and scaling mode and passes them as a
 * lambda that the builder runs before starting the request. Every public method returns true once
 * the request is queued, whatever the load's outcome.
 */
package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.data.state.Resource
import app.data.state.ResultCallback
import app.image.loader.ImageLoaderDelegate
import com.l.y.StringDecoder
import com.xxz.mfztfd.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoaderImpl : ImageLoaderDelegate {
    /**
     * The anonymous target is neither returned nor stored, so the caller keeps no handle on the
     * request.
     */
    private fun loadBitmap(
        context: Context,
        model: Any?,
        callback: ResultCallback<Resource<Bitmap>>,
        modify: RequestBuilder<Bitmap>.(RequestBuilder<Bitmap>) -> Unit,
    ) {
        Glide.with(context)
            .asBitmap()
            .load(model)
            .apply {
                // The option calls inside modify have their return values discarded, so they take
                // effect only by changing this builder.
                modify.invoke(this, this)
            }
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // A failed load reaches the callback as an error Resource with no bitmap.
                    callback.accept(Resource.error(message = StringDecoder.decode(byteArrayOf(), 19)))
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.accept(Resource.success(resource))
                }

                // Clearing is ignored, so the callback gets no notice when Glide clears the
                // target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        radius: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        this.loadBitmap(context, model, callback) {
            // The size is overridden only when both sides are positive; for example 200x0 keeps
            // the target's default size.
            if (targetWidth > 0 && targetHeight > 0) {
                this.override(targetWidth, targetHeight)
            }
            centerCrop()
            // RoundedCorners requires a radius above zero; 0 or less throws when the transform is
            // built.
            transform(RoundedCorners(radius))
        }
        return true
    }

    override fun preloadBitmap(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        this.loadBitmap(context, model, callback) {
            if (targetWidth > 0 && targetHeight > 0) {
                this.override(targetWidth, targetHeight)
            }
            // fitCenter keeps the aspect ratio and applies no rounding here.
            fitCenter()
        }
        return true
    }

    private fun loadInto(
        view: ImageView,
        model: Any?,
        modify: RequestBuilder<Drawable>.(RequestBuilder<Drawable>) -> Unit,
    ) {
        // into(view) also cancels any earlier Glide request still running on the same view.
        Glide.with(view.context)
            .load(model)
            .apply {
                modify.invoke(this, this)
                // dontAnimate runs after modify, so it holds for every view load whatever options
                // the caller chose.
                dontAnimate()
            }
            .into(view)
    }

    // Size override plus placeholder and error images; zero ids fall back to the default image.
    private fun RequestBuilder<*>.applyOptions(
        targetWidth: Int,
        targetHeight: Int,
        placeholder: Int,
        error: Int
    ) {
        if (targetWidth > 0 && targetHeight > 0) {
            this.override(targetWidth, targetHeight)
        }
        // For example, placeholder 0 and error 0 show R.mipmap.zjo both while loading and on
        // failure.
        if (placeholder != 0) {
            this.placeholder(placeholder)
        } else {
            this.placeholder(R.mipmap.zjo)
        }
        if (error != 0) {
            this.error(error)
        } else {
            this.error(R.mipmap.zjo)
        }
    }

    override fun loadIntoImageView(
        targetView: ImageView,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        this.loadInto(targetView, model) {
            applyOptions(targetWidth, targetHeight, placeholder, error)
            fitCenter()
        }
        return true
    }

    /**
     * Same radius rule as loadBitmap: the value must be positive or RoundedCorners throws.
     */
    override fun loadIntoImageViewSized(
        targetView: ImageView,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        placeholder: Int,
        error: Int,
        radius: Int
    ): Boolean {
        this.loadInto(targetView, model) {
            applyOptions(targetWidth, targetHeight, placeholder, error)
            centerCrop()
            transform(RoundedCorners(radius))
        }
        return true
    }

    /**
     * centerInside only scales down, so a 100x100 image requested at 400x400 stays 100x100.
     */
    override fun loadBitmapAsync(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        this.loadBitmap(context, model, callback) {
            if (targetWidth > 0 && targetHeight > 0) {
                this.override(targetWidth, targetHeight)
            }
            centerInside()
        }
        return true
    }

    /**
     * Like loadIntoImageView but with centerInside, so images smaller than the target are not
     * enlarged.
     */
    override fun loadViewDelegate(
        targetView: ImageView,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        placeHolder: Int,
        error: Int
    ): Boolean {
        this.loadInto(targetView, model) {
            applyOptions(targetWidth, targetHeight, placeHolder, error)
            centerInside()
        }
        return true
    }
}
