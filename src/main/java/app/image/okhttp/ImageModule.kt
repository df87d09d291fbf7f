/*
 * Adds custom loaders to Glide: ZipEntryModel becomes an InputStream through ZipStreamLoader,
 * AppModelKey becomes a Drawable through AppIconLoader, and on older Android versions URLs are
 * loaded through OkHttp. Any module stored in delegate then receives the same registry and builder
 * calls.
 */
package app.image.okhttp

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon.loader.AppIconLoader
import app.icon.loader.AppModelKey
import app.icon.loader.ZipEntryModel
import app.icon.loader.ZipStreamLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

class ImageModule : AppGlideModule() {

    companion object {
        /**
         * Read only when Glide calls registerComponents or applyOptions, so it must be assigned
         * before then.
         */
        @JvmStatic
        var delegate: AppGlideModule? = null
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val applicationContext = context.applicationContext

        // Register the ZIP stream loader and the app icon loader
        registry.append(ZipEntryModel::class.java, InputStream::class.java, ZipStreamLoader.Factory())
        registry.append(AppModelKey::class.java, Drawable::class.java, AppIconLoader.Factory(applicationContext))

        // prepend places the OkHttp loader ahead of other GlideUrl loaders. On API 24 and above,
        // Glide's default URL loading stays in place.
        if (Build.VERSION.SDK_INT <= 23)
            // Load URLs through OkHttp only on Android 6.0 (API 23) and below
            registry.prepend(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(HttpClientProvider.createHttpClient()))

        delegate?.registerComponents(context, glide, registry)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        delegate?.applyOptions(context, builder)
    }
}
