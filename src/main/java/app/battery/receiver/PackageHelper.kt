/*
 * Reads version code, version name, label and icon of apps, parses APK files, lists installed
 * packages and checks whether an app is enabled, all through the context's PackageManager. Most
 * lookups come in overloads: the package-name form fetches PackageInfo with flags 0 and passes it
 * to the PackageInfo form, and the form without a name uses the caller's own package name. When a
 * package is not installed, these lookups return 0, an empty string or null instead of throwing.
 */
package app.battery.receiver

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageHelper {

    /**
     * Returns 0 when the package is not installed, so a missing package and a real version code of
     * 0 look the same to the caller.
     */
    fun getVersionCode(context: Context, packageName: String): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun getVersionCode(context: Context): Long {
        return getVersionCode(context, context.packageName)
    }

    fun getVersionCode(context: Context, info: PackageInfo): Long {
        // From API 28 longVersionCode is read, which also carries versionCodeMajor in its upper 32
        // bits; older releases only have the int versionCode, which is widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }

    fun getVersionName(context: Context, packageName: String): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getVersionName(context: Context): String {
        return getVersionName(context, context.packageName)
    }

    fun getVersionName(context: Context, info: PackageInfo): String {
        // versionName is nullable, so a package without one yields an empty string.
        return info.versionName ?: ""
    }

    fun getAppLabel(context: Context, packageName: String): CharSequence {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getAppLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getAppLabel(context: Context): CharSequence {
        return getAppLabel(context, context.packageName)
    }

    /**
     * loadLabel falls back to nonLocalizedLabel and then to the package name when the app has no
     * label resource.
     */
    fun getAppLabel(context: Context, info: PackageInfo): CharSequence {
        return try {
            info.applicationInfo!!.loadLabel(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getAppIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getAppIcon(context: Context, info: PackageInfo): Drawable? {
        return try {
            info.applicationInfo!!.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Returns null when the file does not exist, when the context has no PackageManager, or when
     * any exception is thrown; getPackageArchiveInfo can also return null for a file it cannot
     * parse as an APK.
     */
    fun getArchiveInfo(context: Context, apkFilePath: String): PackageInfo? {
        if (!FileUtils.isExistingFile(apkFilePath)) {
            return null
        }
        return try {
            val packageManager = context.packageManager ?: return null
            @Suppress("DEPRECATION")
            packageManager.getPackageArchiveInfo(apkFilePath, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Filters the result of getInstalledPackages(0). Entries without applicationInfo are always
     * skipped, the caller's own package is dropped unless includeSelf is true, and FLAG_SYSTEM
     * packages are dropped unless includeSystem is true. For example, with the default arguments
     * both a preinstalled system app and the calling app are left out.
     */
    fun getInstalledPackages(
        context: Context,
        includeSelf: Boolean = false,
        includeSystem: Boolean = false
    ): List<PackageInfo> {
        val packageInfos = mutableListOf<PackageInfo>()
        val installedPackages = context.packageManager.getInstalledPackages(0)
        for (installedPackage in installedPackages) {
            val applicationInfo = installedPackage?.applicationInfo ?: continue
            if (!includeSelf && installedPackage.packageName == context.packageName) {
                continue
            }
            // Infix and binds tighter than !=, so this tests (flags and FLAG_SYSTEM) != 0.
            if (!includeSystem && applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                continue
            }

            packageInfos.add(installedPackage)
        }
        return packageInfos
    }

    /**
     * 判断应用是否处于启用状态。
     * 包不存在或查询出错时返回 false。
     */
    fun isAppEnabled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }


}
