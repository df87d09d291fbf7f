/*
 * Lets Glide load images from zip entries: the factory builds a loader, the loader pairs each
 * ZipEntryModel with a cache key and a fetcher, and the fetcher opens the archive, finds the entry
 * and hands its stream to Glide. A failure while opening the file, looking up the entry or opening
 * its stream is logged when debug logging is enabled, reported through onLoadFailed, and ends
 * loadData. The fetcher keeps the open archive and stream in fields so cleanup can close them
 * afterwards.
 */
package app.icon.loader

import android.content.res.Resources
import android.util.Log
import app.crypto.text.decryptString
import app.log.AppLogger
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.l.y.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

class ZipStreamLoader : ModelLoader<ZipEntryModel, InputStream> {
    /**
     * Accepts every ZipEntryModel; whether the file or entry exists is only found out while
     * fetching.
     */
    override fun handles(model: ZipEntryModel): Boolean = true

    /**
     * The cache key wraps the model itself, so keying depends on ZipEntryModel's equals and
     * hashCode, and two models with the same path and entry name give equal keys.
     */
    override fun buildLoadData(
        model: ZipEntryModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> = ModelLoader.LoadData(
        ObjectKey(model),
        ZipStreamFetcher(model)
    )

    class Factory : ModelLoaderFactory<ZipEntryModel, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ZipEntryModel, InputStream> =
            ZipStreamLoader()

        // Nothing to release, since build creates a fresh loader that holds no state.
        override fun teardown() = Unit
    }

    class ZipStreamFetcher(
        private val model: ZipEntryModel
    ) : DataFetcher<InputStream> {
        /**
         * Both stay null until the matching step in loadData succeeds, and cleanup closes
         * whichever ones were set.
         */
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            val file = try {
                ZipFile(File(model.path))
            } catch (e: Exception) {
                if (AppLogger.isLoggable(StringDecoder.decodePayloadToString(byteArrayOf(), 48), Log.DEBUG)) {
                    AppLogger.logDebugWithThrowable(
                        StringDecoder.decodePayloadToString(byteArrayOf(), 46),
                        decryptString(byteArrayOf(), 1),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // Stored before the entry lookup so cleanup can still close the archive if a later
            // step fails.
            zipFile = file
            val entry = try {
                file.getEntry(model.entryName)
            } catch (e: Exception) {
                if (AppLogger.isLoggable(StringDecoder.decodePayloadToString(byteArrayOf(), 240), Log.DEBUG)) {
                    AppLogger.logDebugWithThrowable(
                        decryptString(byteArrayOf(), 105),
                        decryptString(byteArrayOf(), 201) + model.entryName + decryptString(byteArrayOf(), 35),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // ZipFile.getEntry returns null for a missing name rather than throwing, so this case
            // is reported with its own NotFoundException.
            if (entry == null) {
                val msg = decryptString(byteArrayOf(), 248) + model.entryName +
                    StringDecoder.decodePayloadToString(byteArrayOf(), 74)
                if (AppLogger.isLoggable(decryptString(byteArrayOf(), 246), Log.DEBUG)) {
                    AppLogger.logWarning(decryptString(byteArrayOf(), 143), msg)
                }
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            val input = try {
                file.getInputStream(entry)
            } catch (e: Exception) {
                if (AppLogger.isLoggable(decryptString(byteArrayOf(), 56), Log.DEBUG)) {
                    AppLogger.logDebugWithThrowable(
                        StringDecoder.decodePayloadToString(byteArrayOf(), 119),
                        decryptString(byteArrayOf(), 166) + model.entryName +
                            StringDecoder.decodePayloadToString(byteArrayOf(), 175),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            stream = input
            callback.onDataReady(input)
        }

        /**
         * Closes the entry stream before its archive, each in its own try so a failing close
         * cannot skip the other.
         */
        override fun cleanup() {
            try {
                stream?.close()
            } catch (ignored: Exception) {
            }
            try {
                zipFile?.close()
            } catch (ignored: Exception) {
            }
        }

        /**
         * Nothing to interrupt, because loadData does all of its work before returning.
         */
        override fun cancel() = Unit

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * LOCAL because the data is read from a file on the device.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decodePayloadToString(byteArrayOf(), 159)
    }
}
