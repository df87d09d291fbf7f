package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.crypto.text.decoder.decryptString
import app.data.state.Resource
import app.data.state.ResultCallback
import app.image.loader.config.SettingsHolder
import com.text.codec.StringDecoder

class ImageLoader : ImageLoaderDelegate {
    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 25)
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        priority: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        SettingsHolder.log(
            decryptString(byteArrayOf(), 119),
            decryptString(byteArrayOf(), 72)
        )
        return false
    }

    override fun preloadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        SettingsHolder.log(
            decryptString(byteArrayOf(), 166),
            StringDecoder.decodeString(byteArrayOf(), 102)
        )
        return false
    }

    override fun loadIntoImageView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        SettingsHolder.log(
            decryptString(byteArrayOf(), 111),
            decryptString(byteArrayOf(), 58)
        )
        return false
    }

    override fun loadIntoImageViewSized(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int,
        fallbackRes: Int
    ): Boolean {
        SettingsHolder.log(
            StringDecoder.decodeString(byteArrayOf(), 192),
            decryptString(byteArrayOf(), 103)
        )
        return false
    }

    override fun loadBitmapAsync(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        SettingsHolder.log(
            StringDecoder.decodeString(byteArrayOf(), 109),
            StringDecoder.decodeString(byteArrayOf(), 107)
        )
        return false
    }

    override fun loadViewDelegate(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        SettingsHolder.log(
            StringDecoder.decodeString(byteArrayOf(), 62),
            StringDecoder.decodeString(byteArrayOf(), 175)
        )
        return false
    }
}
