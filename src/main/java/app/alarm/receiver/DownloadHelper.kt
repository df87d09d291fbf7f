/*
 * Starts downloads through the system DownloadManager and remembers each download id in CacheStore
 * under a key derived from the URL. startDownload reads that key first. An empty value enqueues a
 * new request and stores its id. A stored id is checked with queryStatus and then either
 * downloaded again or handed to openDownloadedFile. queryStatus turns one DownloadManager row into
 * a RouteResult of status code and message, and enqueueDownloadAsync offers the same lookup as an
 * RxJava Single. The cached id is the only state carried between calls.
 */
package app.alarm.receiver

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.base.AppHolder
import app.cache.store.CacheStore
import app.crypto.text.decryptString
import app.databinding2.Router
import app.log.AppLogger
import app.nav.fragment.RouteService
import com.codec.text.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import platform.system.service.DownloadManagerFactory

object DownloadHelper {

    /**
     * Both values are decoded once, when the object is first accessed.
     */
    @JvmField
    val keyPrefix: String = decryptString(byteArrayOf(), 238)
    @JvmField
    val keySuffix: String = decryptString(byteArrayOf(), 115)

    /**
     * The URL is passed through CacheStore.encode and joined to a decoded constant, so
     * startDownload and enqueueDownloadAsync look up the same entry for the same URL.
     */
    private fun encodeKey(rawKey: String): String =
        CacheStore.joinKey(decryptString(byteArrayOf(), 79), CacheStore.encode(rawKey))

    private fun resolveContext(): Context =
        AppHolder.appContext()

    private fun obtainDownloadManager(): DownloadManager =
        DownloadManagerFactory.create(resolveContext())

    fun logger(): AppLogger.TagLogger =
        AppLogger.forTag(StringDecoder.decode(byteArrayOf(), 194))

    /**
     * A missing row yields STATUS_FAILED with an empty message, which startDownload treats as a
     * reason to download again. A missing column yields code 0 or an empty message. The cursor is
     * closed by use even on the early return.
     */
    fun queryStatus(id: Long): RouteService.RouteResult {
        val query = DownloadManager.Query().setFilterById(id)
        return obtainDownloadManager().query(query).use { cursor ->
            if (!cursor.moveToFirst()) return RouteService.RouteResult(DownloadManager.STATUS_FAILED, "")
            val codeIndex = cursor.getColumnIndex(decryptString(byteArrayOf(), 56))
            val code = if (codeIndex != -1) cursor.getInt(codeIndex) else 0
            val messageIndex = cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 29))
            val message = if (messageIndex != -1) cursor.getString(messageIndex) else null
            RouteService.RouteResult(code, message ?: "")
        }
    }

    fun openDownloadedFile(id: Long, result: RouteService.RouteResult) {
        // 8 is DownloadManager.STATUS_SUCCESSFUL, so pending, running or paused downloads are left
        // alone and only finished ones go to the router with the row's message.
        if (result.code == 8) {
            Router.factory.create().navigate(resolveContext(), result.message)
        }
    }

    private fun queryRecord(id: Long): RouteService.RouteResult {
        queryStatus(id).run {
            return this
        }
    }

    /**
     * Reads the stored id for the URL and defers the status lookup until subscription. An empty or
     * non-numeric stored value becomes id 0.
     */
    fun enqueueDownloadAsync(rawKey: String): Single<RouteService.RouteResult> {
        val key = encodeKey(rawKey)
        return CacheStore.store().getString(key)
            .flatMap { queryStatusById(it) }
    }

    fun startDownload(url: String) {
        val key = encodeKey(url)

        CacheStore.store().getString(key).subscribeBy(
            onSuccess = {
                if (it.isEmpty()) {
                    val fileName = extractFileName(url)
                    val downloadsDirectory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )

                    // The public Downloads directory is created first so the destination set below
                    // has a folder to write into.
                    if (!downloadsDirectory.exists()) {
                        downloadsDirectory.mkdirs()
                    }

                    val downloadUri = Uri.parse(url)

                    val request = DownloadManager.Request(downloadUri)
                        .setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                        )
                        .setTitle(StringDecoder.decode(byteArrayOf(), 231) + key + "]")
                        .setDescription(decryptString(byteArrayOf(), 187))
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                        )

                    val downloadId = obtainDownloadManager().enqueue(request)

                    // Storing the id makes the next call for this URL take the lookup branch
                    // instead of enqueueing a second copy.
                    CacheStore.putString(key, downloadId.toString())

                    logger().verbose(decryptString(byteArrayOf(), 204) + key + StringDecoder.decode(byteArrayOf(), 162) + url + decryptString(byteArrayOf(), 179) + downloadId)

                    // The toast is posted on the main dispatcher because this callback may run on
                    // whichever thread the Single emits on.
                    GlobalScope.launch(Dispatchers.Main) {

                        Toast.makeText(resolveContext(), decryptString(byteArrayOf(), 155), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val downloadId = it.toLongOrNull() ?: 0L
                    if (downloadId > 0L) {
                        val result = queryStatus(downloadId)
                        logger().info(
                            decryptString(byteArrayOf(), 176) + result +
                            decryptString(byteArrayOf(), 97) + key +
                            decryptString(byteArrayOf(), 115) + url +
                            decryptString(byteArrayOf(), 112) + it
                        )
                        if (result.code == DownloadManager.STATUS_FAILED) {
                            // failed, or removed from the download manager: forget its id and download again
                            CacheStore.putString(key, "")
                            // The recursive call reads the key again, expecting the empty value
                            // just written, and so reaches the enqueue branch.
                            startDownload(url)
                        } else {
                            openDownloadedFile(downloadId, result)
                        }
                    } else {
                        // A stored value that is not a positive number is only logged. No download
                        // starts and the entry stays as it is.
                        logger().trace(decryptString(byteArrayOf(), 23) + key + StringDecoder.decode(byteArrayOf(), 119) + url + decryptString(byteArrayOf(), 100) + it)
                    }
                }
            }
        )
    }

    private fun queryStatusById(idText: String): Single<RouteService.RouteResult> {
        val id = idText.toLongOrNull() ?: 0L
        return Single.fromCallable {
            queryRecord(id)
        }
    }

    // Last path segment of the URL, without any query part.
    fun extractFileName(url: String): String {
        if (url.isEmpty()) return url

        var endIndex = -1
        var startIndex = -1

        for (i in url.indices) {
            when (url[i]) {
                '/' -> startIndex = i
                '?' -> {
                    endIndex = i
                    break
                }
            }
        }

        // With no '/', startIndex stays -1, so the whole text up to '?' is kept. A URL ending in
        // '/' gives an empty name.
        return if (endIndex != -1) {
            url.substring(startIndex + 1, endIndex)
        } else {
            url.substring(startIndex + 1)
        }
    }
}
