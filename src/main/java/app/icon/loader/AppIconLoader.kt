/*
 * Loads app icons into Glide from an AppModelKey. buildLoadData picks one of three fetchers based
 * on which fields the key has. If the key carries an ApplicationInfo, that info is used. Otherwise
 * a non-empty signature is read as the path to a package archive file. Failing both, the cacheKey
 * is looked up as an installed package name. Each fetcher queries PackageManager synchronously
 * inside loadData and ends by calling either onDataReady or onLoadFailed.
 */
package app.icon.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable

import app.crypto.text.decryptString

import com.lib.strings.StringDecoder

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.data.DataFetcher

class AppIconLoader(
    context: Context
): ModelLoader<AppModelKey, Drawable> {

    private val appContext: Context = context.applicationContext // hold application context

    /**
     * The private constructor means only the nested fetchers can subclass this. PackageIconFetcher
     * adds nothing, so it runs the base loadData below.
     */
    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppModelKey
    ): DataFetcher<Drawable> {

        class ApplicationIconFetcher(context: Context, model: AppModelKey):
            AppIconFetcher(context, model) {
            override fun loadData(priority: com.bumptech.glide.Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val pm: PackageManager = context.packageManager
                var icon: Drawable? = null
                // If applicationInfo is null, icon stays null and the load fails below.
                model.applicationInfo?.let { appInfo ->
                    try {
                        icon = pm.getApplicationIcon(appInfo)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }

                // The elvis branch runs only when icon is null. onDataReady returns Unit, which is
                // non-null, so a successful icon never also triggers a failure.
                icon?.let(callback::onDataReady) ?: callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 255)))
            }
        }

        class PackageIconFetcher(context: Context, model: AppModelKey):
            AppIconFetcher(context, model)

        class ArchiveIconFetcher(context: Context, model: AppModelKey):
            AppIconFetcher(context, model) {
            override fun loadData(priority: com.bumptech.glide.Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                // The signature field holds the file path of the archive to inspect.
                val path = model.signature
                val pm: PackageManager = context.packageManager
                var pInfo: PackageInfo?
                try {
                    pInfo = pm.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val appInfo: ApplicationInfo? = pInfo?.applicationInfo

                if (appInfo == null) {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 105) + path))
                } else {
                    // Both source dirs are pointed at the archive so getApplicationIcon reads the
                    // icon's resources from that file.
                    appInfo.sourceDir = path
                    appInfo.publicSourceDir = path

                    val icon: Drawable
                    try {
                        icon = pm.getApplicationIcon(appInfo)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                    callback.onDataReady(icon)
                }
            }
        }

        override fun loadData(priority: com.bumptech.glide.Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            // A null or empty cacheKey fails at once, without querying PackageManager.
            if (model.cacheKey.isNullOrEmpty()){
                callback.onLoadFailed(Resources.NotFoundException(decryptString(byteArrayOf(), 26)))
                return
            }

            val pm: PackageManager = context.packageManager
            val appInfo: ApplicationInfo = try {
                // The cacheKey is used as a package name, so an app that is not installed makes
                // this throw, and the exception goes to onLoadFailed.
                pm.getApplicationInfo(model.cacheKey, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            val icon: Drawable = try {
                pm.getApplicationIcon(appInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(icon)
        }

        /**
         * Loading finishes inside loadData and holds no streams, so there is nothing to release
         * here or to interrupt in cancel.
         */
        override fun cleanup() {

        }

        override fun cancel() {

        }

        override fun getDataClass(): Class<Drawable> = Drawable::class.java

        /**
         * LOCAL tells Glide the data comes from the device rather than the network.
         */
        override fun getDataSource(): com.bumptech.glide.load.DataSource = com.bumptech.glide.load.DataSource.LOCAL
    }

    /**
     * Every key is accepted; the choice of fetcher happens in buildLoadData.
     */
    override fun handles(model: AppModelKey): Boolean {
        return true
    }

    override fun buildLoadData(
        model: AppModelKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        // Order matters here. A key with both applicationInfo and a signature gets
        // ApplicationIconFetcher.
        if (model.applicationInfo != null) {
            // The cache key is ObjectKey(model), so cache hits depend on AppModelKey's equals and
            // hashCode.
            return ModelLoader.LoadData(
                com.bumptech.glide.signature.ObjectKey(model),
                AppIconFetcher.ApplicationIconFetcher(appContext, model)
            )
        } else if (model.signature.isNotEmpty()) {
            return ModelLoader.LoadData(
                com.bumptech.glide.signature.ObjectKey(model),
                AppIconFetcher.ArchiveIconFetcher(appContext, model)
            )
        }

        return ModelLoader.LoadData(
            com.bumptech.glide.signature.ObjectKey(model),
            AppIconFetcher.PackageIconFetcher(appContext, model)
        )
    }

    /**
     * Builds a fresh AppIconLoader on each build call; teardown has nothing to free.
     */
    class Factory(
        private val appContext: Context
    ): ModelLoaderFactory<AppModelKey, Drawable> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppModelKey, Drawable> = AppIconLoader(appContext)

        override fun teardown() {}
    }

}
