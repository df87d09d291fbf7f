package platform.system.service

import android.app.DownloadManager
import android.content.Context

/** Hands out the system's download manager. */
object DownloadManagerFactory {
    @JvmStatic
    fun create(context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
