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
import oo0oOoOo.o00ooO.oOOo0oOo.oo0oOoOo_2
import oo0oOoOo.o00ooO.oOOo0oOo.ooOoOOoo_2
import oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.o0ooooO0.oo0oOoOo.o00Ooo0
import oo0oOoOo.o00ooO.oOOo0oOo.oOooO00o.ooOoOOoo.oo0O0OO_2
import oo0oOoOo.o00ooO.oOOo0oOo.oOooO00o.o0OOO0OO.OOO00O_2

class ImageLoaderImpl : ImageLoaderDelegate {
    private fun loadBitmap(
        context: Context,
        model: Any?,
        callback: ResultCallback<Resource<Bitmap>>,
        modify: ooOoOOoo_2<Bitmap>.(ooOoOOoo_2<Bitmap>) -> Unit,
    ) {
        oo0oOoOo_2.oooO0oo0(context)
            .oo0O0000()
            .oOOOOOoo(model)
            .apply {
                modify.invoke(this, this)
            }
            .O00O00(object : oo0O0OO_2<Bitmap>() {
                override fun OoooooO(errorDrawable: Drawable?) {
                    super.OoooooO(errorDrawable)
                    callback.accept(Resource.error(message = StringDecoder.decode(byteArrayOf(), 19)))
                }

                override fun o0oOoo(resource: Bitmap, transition: OOO00O_2<in Bitmap>?) {
                    callback.accept(Resource.success(resource))
                }

                override fun oo0oOoOo(placeholder: Drawable?) {
                }
            })
    }

    override fun loadBitmapResized(
        context: Context,
        model: Any,
        radius: Int,
        targetWidth: Int,
        targetHeight: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        this.loadBitmap(context, model, callback) {
            if (targetWidth > 0 && targetHeight > 0) {
                oooo0oO0(targetWidth, targetHeight)
            }
            oo0oOoOo()
            oooO0OOO(o00Ooo0(radius))
        }
        return true
    }

    override fun loadBitmapSized(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        this.loadBitmap(context, model, callback) {
            if (targetWidth > 0 && targetHeight > 0) {
                oooo0oO0(targetWidth, targetHeight)
            }
            oOOOO0o()
        }
        return true
    }

    private fun loadInto(
        view: ImageView,
        model: Any?,
        modify: ooOoOOoo_2<Drawable>.(ooOoOOoo_2<Drawable>) -> Unit,
    ) {
        oo0oOoOo_2.oooO0oo0(view.context)
            .oOOOOOoo(model)
            .apply {
                modify.invoke(this, this)
                oOo000oO()
            }
            .oO00Oo0O(view)
    }

    // Size override plus placeholder and error images; zero ids fall back to the default image.
    private fun ooOoOOoo_2<*>.applyOptions(
        targetWidth: Int,
        targetHeight: Int,
        placeholder: Int,
        error: Int
    ) {
        if (targetWidth > 0 && targetHeight > 0) {
            this.oooo0oO0(targetWidth, targetHeight)
        }
        if (placeholder != 0) {
            this.O0o0ooo(placeholder)
        } else {
            this.O0o0ooo(R.mipmap.zjo)
        }
        if (error != 0) {
            this.oo00OoO(error)
        } else {
            this.oo00OoO(R.mipmap.zjo)
        }
    }

    override fun loadIntoResized(
        targetView: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        this.loadInto(targetView, model) {
            applyOptions(targetWidth, targetHeight, placeholder, error)
            oOOOO0o()
        }
        return true
    }

    override fun loadIntoWithError(
        targetView: ImageView,
        model: Any,
        radius: Int,
        placeholder: Int,
        error: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        this.loadInto(targetView, model) {
            applyOptions(targetWidth, targetHeight, placeholder, error)
            oo0oOoOo()
            oooO0OOO(o00Ooo0(radius))
        }
        return true
    }

    override fun loadBitmapResizedOnly(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        this.loadBitmap(context, model, callback) {
            if (targetWidth > 0 && targetHeight > 0) {
                oooo0oO0(targetWidth, targetHeight)
            }
            o00oO00O()
        }
        return true
    }

    override fun loadIntoPlaceholder(
        targetView: ImageView,
        model: Any,
        placeHolder: Int,
        error: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        this.loadInto(targetView, model) {
            applyOptions(targetWidth, targetHeight, placeHolder, error)
            o00oO00O()
        }
        return true
    }
}
