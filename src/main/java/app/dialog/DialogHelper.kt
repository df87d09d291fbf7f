package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.format.Formatter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.core2.FragmentUtils
import app.util.CacheCleaner
import java.io.File
import java.lang.ref.WeakReference

/**
 * Actions of the tools home list: cache size and clearing, refresh, reset, the child panel and the app details.
 */
object DialogHelper {

    /** The cache size as shown in the list, updated by [refresh] and [clearCache]. */
    val summary = MutableLiveData<String>()

    private val shownDialogs = mutableListOf<WeakReference<DialogFragment>>()

    private val context: Context get() = FragmentUtils.getApplication()

    /** Bytes in the app's internal and external cache folders. */
    fun cacheSize(): Long = sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir)

    fun summaryText(): String = Formatter.formatFileSize(context, cacheSize()).also { summary.postValue(it) }

    /** Deletes the content of the cache folders and updates the shown size. */
    fun clearCache() {
        clearDir(context.cacheDir)
        clearDir(context.externalCacheDir)
        refresh()
    }

    /** Recounts the cache size. */
    fun refresh() {
        summaryText()
    }

    /** Clears everything the app stored (cache, files, databases) and recounts. */
    fun reset() {
        CacheCleaner.clearAll(context)
        refresh()
    }

    /** Opens the page's child panel: the pages its child manager holds are shown. */
    fun showChildFragment(manager: FragmentManager) {
        val transaction = manager.beginTransaction()
        manager.fragments.forEach { child ->
            transaction.show(child)
            (child.view?.parent as? android.view.View)?.visibility = android.view.View.VISIBLE
        }
        transaction.commitAllowingStateLoss()
    }

    /** The app's version, shown after its name. */
    fun bannerText(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Opens the system page of this app's details. */
    fun showDetail(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    /** Dismisses the dialogs opened here that are still shown. */
    fun dismissAll() {
        shownDialogs.mapNotNull { it.get() }.filter { it.isAdded }.forEach { it.dismissAllowingStateLoss() }
        shownDialogs.clear()
    }

    private fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }

    private fun clearDir(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
