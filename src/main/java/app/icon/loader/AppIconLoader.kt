package app.icon.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable

import app.crypto.text.decryptString

import com.lib.strings.StringDecoder

import oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.o0ooO00
import oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.oO00O00O.o00o000o_2
import oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.oO00O00O.oO00O00O_2
import oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.oO00O00O.oOo000oO
import oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.oOOOOOoo.oo0oOoOo_2

class AppIconLoader(
    context: Context
): o00o000o_2<AppModelKey, Drawable> {

    private val appContext: Context = context.applicationContext // hold application context

    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppModelKey
    ): oo0oOoOo_2<Drawable> {

        class ApplicationIconFetcher(context: Context, model: AppModelKey):
            AppIconFetcher(context, model) {
            override fun oo0oOoOo(priority: oo0oOoOo.o00ooO.oOOo0oOo.o0ooO00, callback: oo0oOoOo_2.oOOo0oOo<in Drawable>) {
                val pm: PackageManager = context.packageManager
                var icon: Drawable? = null
                model.applicationInfo?.let { appInfo ->
                    try {
                        icon = pm.getApplicationIcon(appInfo)
                    } catch (e: Exception) {
                        callback.oo0O0OO(e)
                        return
                    }
                }

                icon?.let(callback::o0oOoo) ?: callback.oo0O0OO(RuntimeException(StringDecoder.decode(byteArrayOf(), 255)))
            }
        }

        class PackageIconFetcher(context: Context, model: AppModelKey):
            AppIconFetcher(context, model)

        class ArchiveIconFetcher(context: Context, model: AppModelKey):
            AppIconFetcher(context, model) {
            override fun oo0oOoOo(priority: oo0oOoOo.o00ooO.oOOo0oOo.o0ooO00, callback: oo0oOoOo_2.oOOo0oOo<in Drawable>) {
                val path = model.signature
                val pm: PackageManager = context.packageManager
                var pInfo: PackageInfo?
                try {
                    pInfo = pm.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    callback.oo0O0OO(e)
                    return
                }
                val appInfo: ApplicationInfo? = pInfo?.applicationInfo

                if (appInfo == null) {
                    callback.oo0O0OO(RuntimeException(StringDecoder.decode(byteArrayOf(), 105) + path))
                } else {
                    appInfo.sourceDir = path
                    appInfo.publicSourceDir = path

                    val icon: Drawable
                    try {
                        icon = pm.getApplicationIcon(appInfo)
                    } catch (e: Exception) {
                        callback.oo0O0OO(e)
                        return
                    }
                    callback.o0oOoo(icon)
                }
            }
        }

        override fun oo0oOoOo(priority: oo0oOoOo.o00ooO.oOOo0oOo.o0ooO00, callback: oo0oOoOo_2.oOOo0oOo<in Drawable>) {
            if (model.cacheKey.isNullOrEmpty()){
                callback.oo0O0OO(Resources.NotFoundException(decryptString(byteArrayOf(), 26)))
                return
            }

            val pm: PackageManager = context.packageManager
            val appInfo: ApplicationInfo = try {
                pm.getApplicationInfo(model.cacheKey, 0)
            } catch (e: Exception) {
                callback.oo0O0OO(e)
                return
            }
            val icon: Drawable = try {
                pm.getApplicationIcon(appInfo)
            } catch (e: Exception) {
                callback.oo0O0OO(e)
                return
            }
            callback.o0oOoo(icon)
        }

        override fun OOO00O() {

        }

        override fun cancel() {

        }

        override fun oOOo0oOo(): Class<Drawable> = Drawable::class.java

        override fun getDataSource(): oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.oOOo0oOo = oo0oOoOo.o00ooO.oOOo0oOo.o0ooooO0.oOOo0oOo.OOO00O
    }

    override fun oOOo0oOo(model: AppModelKey): Boolean {
        return true
    }

    override fun OOO00O(
        model: AppModelKey,
        width: Int,
        height: Int,
        options: o0ooO00
    ): o00o000o_2.oOOo0oOo<Drawable> {
        if (model.applicationInfo != null) {
            return o00o000o_2.oOOo0oOo(
                oo0oOoOo.o00ooO.oOOo0oOo.O00000.oo0oOoOo_2(model),
                AppIconFetcher.ApplicationIconFetcher(appContext, model)
            )
        } else if (model.signature.isNotEmpty()) {
            return o00o000o_2.oOOo0oOo(
                oo0oOoOo.o00ooO.oOOo0oOo.O00000.oo0oOoOo_2(model),
                AppIconFetcher.ArchiveIconFetcher(appContext, model)
            )
        }

        return o00o000o_2.oOOo0oOo(
            oo0oOoOo.o00ooO.oOOo0oOo.O00000.oo0oOoOo_2(model),
            AppIconFetcher.PackageIconFetcher(appContext, model)
        )
    }

    class AppIconLoaderFactory(
        private val appContext: Context
    ): oO00O00O_2<AppModelKey, Drawable> {
        override fun oo0O0OO(multiFactory: oOo000oO): o00o000o_2<AppModelKey, Drawable> = AppIconLoader(appContext)

        override fun oOOo0oOo() {}
    }

}
