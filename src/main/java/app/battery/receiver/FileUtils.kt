/*
 * Gathers file-system helpers for an Android app: building storage paths, measuring and formatting
 * sizes, hashing, copying and deleting files and directories. Paths chain from externalStoragePath
 * to baseDir to getSubDirPath and getFilePath, and each of these returns an empty string when
 * external storage is not in the expected state, so callers must check for an empty result. Sizes
 * go through a recursive sum for directories and a guarded length for plain files. String
 * overloads go through toFile, which maps null or empty paths to null, so the File versions then
 * report failure or zero.
 */
package app.battery.receiver

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto.text.decryptString
import app.log.AppLogger
import com.strings.codec.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils {
    @JvmField
    val tag: String = decryptString(byteArrayOf(), 105)

    // Sums the lengths of all files below the directory, recursing into subdirectories
    private fun getTotalSize(dir: File?): Long {
        // A null, missing or non-directory argument counts as size zero rather than an error.
        if (!isExistingDirectory(dir)) {
            return 0L
        }
        var size = 0L
        // listFiles can return null, for example on an I/O error, and that case adds nothing to
        // the total.
        dir?.listFiles()?.takeIf { it.isNotEmpty() }?.forEach {
            size += if (it.isDirectory) getTotalSize(it) else it.length()
        }
        return size
    }

    private fun deleteFileIfExists(file: File?): Boolean {
        // A missing file counts as success, but an existing directory returns false because only
        // regular files are deleted here.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }

    private fun getFileLength(file: File?): Long {
        // A missing file or a directory gives 0 instead of whatever length() would report for it.
        return if (file == null || !isExistingFile(file)) 0L else file.length()
    }

    // Deletes the directory with all its contents; stops at the first entry that cannot be deleted
    private fun deleteDirectory(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val files = dir.listFiles()
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                // Entries that are neither regular files nor directories are skipped and left in
                // place.
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory && !deleteDirectory(file)) {
                    return false
                }
            }
        }
        // Runs only after every child has been removed, since deleting a non-empty directory
        // fails.
        return dir.delete()
    }

    // On Android Q and later, checks whether the path can be opened through the content resolver
    private fun canOpenUri(ctx: Context, pathOrUri: String): Boolean {
        // Below API 29 the path is never tried as a URI, so only a real file can make the caller
        // succeed.
        if (Build.VERSION.SDK_INT < 29) {
            return false
        }
        val afd = try {
            // Only FileNotFoundException is caught; any other exception from the resolver reaches
            // the caller.
            ctx.contentResolver.openAssetFileDescriptor(Uri.parse(pathOrUri), StringDecoder.decode(byteArrayOf(), 130))
        } catch (ignored: FileNotFoundException) {
            null
        }
        if (afd == null) {
            return false
        }
        try {
            afd.close()
        } catch (e: IOException) {
            // a failed close does not change the result
        }
        return true
    }

    val externalStoragePath: String
        get() = if (Environment.getExternalStorageState() == decryptString(byteArrayOf(), 255)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ""

    val baseDir: String
        get() {
            val storagePath = externalStoragePath
            // Yields the storage root followed by two fixed decoded segments, each joined with the
            // platform separator.
            return if (storagePath.isNotEmpty()) "" + storagePath + File.separatorChar + StringDecoder.decode(byteArrayOf(), 26) + File.separatorChar + StringDecoder.decode(byteArrayOf(), 57) else ""
        }

    fun getSubDirPath(dirName: String): String {
        val basePath = baseDir
        // Places dirName under baseDir and appends one more fixed decoded segment after it.
        return if (basePath.isNotEmpty()) "" + basePath + File.separatorChar + dirName + File.separatorChar + StringDecoder.decode(byteArrayOf(), 126) else ""
    }

    fun getFilePath(fileName: String): String {
        val basePath = baseDir
        return if (basePath.isNotEmpty()) "" + basePath + File.separatorChar + fileName else ""
    }

    /**
     * Unlike the other builders, this does not depend on external storage state and never returns
     * an empty string.
     */
    fun getAppPath(sessionId: String): String {
        return "" + StringDecoder.decode(byteArrayOf(), 136) + File.separatorChar +
                StringDecoder.decode(byteArrayOf(), 20) + File.separatorChar +
                sessionId + File.separatorChar + decryptString(byteArrayOf(), 241)
    }

    fun formatSize(length: Long): String {
        val locale = Locale.getDefault()
        return when {
            // Branches are tried in order. For example, 5000 bytes fails the first test and lands
            // in the second, formatting 5000 / 1024f = 4.8828125. At 500000 the fourth branch
            // formats (500000 / 1024f).toInt() = 488.
            length < 1000 -> String.format(locale, decryptString(byteArrayOf(), 150), length)
            // Boundaries mix decimal and binary steps, such as 1000, 10240, 102400 and 1024000, so
            // each unit range is split into three precision bands.
            length < 10240 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 169), length / 1024f)
            length < 102400 -> String.format(locale, decryptString(byteArrayOf(), 53), length / 1024f)
            length < 1024000 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 125), (length / 1024f).toInt())
            length < 10485760 -> String.format(locale, decryptString(byteArrayOf(), 242), (length / 1024f / 1024))
            length < 104857600 -> String.format(locale, decryptString(byteArrayOf(), 85), length / 1024f / 1024)
            length < 1048576000 -> String.format(locale, decryptString(byteArrayOf(), 224), (length / 1024f / 1024).toInt())
            length < 10737418240 -> String.format(locale, decryptString(byteArrayOf(), 154), (length / 1024f / 1024 / 1024))
            length < 107374182400 -> String.format(locale, decryptString(byteArrayOf(), 80), (length / 1024f / 1024 / 1024))
            length < 1073741824000 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 3), (length / 1024f / 1024 / 1024).toInt())
            else -> String.format(locale, decryptString(byteArrayOf(), 142), (length / 1024f / 1024 / 1024 / 1024))
        }
    }

    fun computeHash(filePath: String?): String {
        val result = StringBuilder()
        var inputStream: FileInputStream? = null
        try {
            // Reads the whole file in 10240-byte chunks, so memory use stays fixed whatever the
            // file size.
            inputStream = FileInputStream(File(filePath))
            // The algorithm name comes from the decrypted string, and a missing provider ends in
            // the NoSuchAlgorithmException branch below.
            val messageDigest = MessageDigest.getInstance(decryptString(byteArrayOf(80, 86, 108, 117, 10), 154))
            var byteRead: Int
            val buffer = ByteArray(10240)
            while (inputStream.read(buffer).also { byteRead = it } != -1) {
                messageDigest.update(buffer, 0, byteRead)
            }
            val hashBytes = messageDigest.digest()
            for (b in hashBytes) {
                // Masking turns the signed byte into 0..255. For example, byte -1 becomes 255 and
                // then "ff".
                var i = b.toInt() and 0xff
                var hexString = Integer.toHexString(i)
                // Single-digit values are zero-padded, so byte 10 gives "0a" and every byte adds
                // exactly two hex characters.
                if (hexString.length == 1) {
                    hexString = "0$hexString"
                }
                result.append(hexString)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        // On a caught failure the builder is still empty, so an empty string signals that no hash
        // was produced.
        return result.toString()
    }

    /**
     * Uses the same boundaries and arithmetic as formatSize; only the format strings passed
     * differ.
     */
    fun formatSizeAlt(length: Long): String {
        val locale = Locale.getDefault()
        return when {
            length < 1000 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 220), length)
            length < 10240 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 226), length / 1024f)
            length < 102400 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 8), length / 1024f)
            length < 1024000 -> String.format(locale, decryptString(byteArrayOf(), 141), (length / 1024f).toInt())
            length < 10485760 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 171), length / 1024f / 1024)
            length < 104857600 -> String.format(locale, decryptString(byteArrayOf(), 149), length / 1024f / 1024)
            length < 1048576000 -> String.format(locale, decryptString(byteArrayOf(), 220), (length / 1024f / 1024).toInt())
            length < 10737418240 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 108), (length / 1024f / 1024 / 1024))
            length < 107374182400 -> String.format(locale, StringDecoder.decode(byteArrayOf(), 214), (length / 1024f / 1024 / 1024))
            length < 1073741824000 -> String.format(locale, decryptString(byteArrayOf(), 227), (length / 1024f / 1024 / 1024).toInt())
            else -> String.format(locale, StringDecoder.decode(byteArrayOf(), 66), (length / 1024f / 1024 / 1024 / 1024))
        }
    }

    fun getSize(folder: File?): Long {
        // A missing path falls to getFileLength, which returns 0.
        return if (folder == null) 0L
        else if (folder.isDirectory) getTotalSize(folder)
        else getFileLength(folder)
    }

    fun getSizeUnit(length: Long): String {
        // The thresholds 1000, 1024000, 1048576000 and 1073741824000 match the points where
        // formatSize moves to its next unit, so the unit picked here lines up with that number.
        return when {
            length < 1000 -> StringDecoder.decode(byteArrayOf(), 198)
            length < 1024000 -> StringDecoder.decode(byteArrayOf(), 106)
            length < 1048576000 -> StringDecoder.decode(byteArrayOf(), 232)
            length < 1073741824000 -> StringDecoder.decode(byteArrayOf(), 149)
            else -> StringDecoder.decode(byteArrayOf(), 51)
        }
    }

    fun isExistingFile(file: File?): Boolean = file != null && file.exists() && file.isFile

    fun isExistingDirectory(directory: File?): Boolean = directory != null && directory.exists() && directory.isDirectory

    fun isFileAccessible(context: Context, file: File): Boolean {
        // The exists check short-circuits, so the content resolver is queried only for paths that
        // are not on disk.
        return file.exists() || isPathAccessible(context, file.absolutePath)
    }

    fun isPathAccessible(context: Context, path: String): Boolean {
        // A null or empty path fails before any resolver call.
        val file = toFile(path) ?: return false
        return file.exists() || canOpenUri(context, path)
    }

    fun isExistingFile(filePath: String?): Boolean = isExistingFile(toFile(filePath))

    fun isExistingDirectory(directoryPath: String?): Boolean = isExistingDirectory(toFile(directoryPath))

    /**
     * Every entry is accepted, so subdirectories are removed recursively while the folder itself
     * stays.
     */
    fun clearFiles(folder: File?): Boolean = deleteMatching(folder, FileFilter { true })

    fun clearFiles(folderPath: String?): Boolean = clearFiles(toFile(folderPath))

    /**
     * Only regular files match, so subdirectories and everything in them are kept.
     */
    fun clearDirectory(directory: File?): Boolean = deleteMatching(directory, FileFilter { it.isFile })

    fun clearDirectory(directoryPath: String?): Boolean = clearDirectory(toFile(directoryPath))

    fun delete(folder: File?): Boolean {
        if (folder == null) {
            return false
        }
        // A missing path is not a directory, so it goes to deleteFileIfExists and counts as
        // success.
        return if (folder.isDirectory) {
            deleteDirectory(folder)
        } else {
            deleteFileIfExists(folder)
        }
    }

    fun delete(folderPath: String?): Boolean = delete(toFile(folderPath))

    // Deletes the entries of the folder accepted by the filter; the folder itself is kept
    fun deleteMatching(folder: File?, filter: FileFilter?): Boolean {
        // A null filter is treated as failure, not as "match everything".
        if (folder == null || filter == null) {
            return false
        }
        if (!folder.exists()) {
            // Nothing to delete counts as success, and so does a null listFiles result further
            // down.
            return true
        }
        if (!folder.isDirectory) {
            return false
        }
        var allDeleted = true
        folder.listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                var i = 0
                while (i < files.size) {
                    val item = files[i]
                    if (filter.accept(item)) {
                        // Because the loop stops at the first failure, the flag is still true
                        // whenever this line runs, so the result is decided by the current entry
                        // alone.
                        allDeleted = if (item.isFile) item.delete() && allDeleted
                        else if (item.isDirectory) deleteDirectory(item) && allDeleted
                        else allDeleted
                        // Entries after the first failed one are left untouched, and the method
                        // returns false.
                        if (!allDeleted) {
                            break
                        }
                    }
                    i++
                }
            }
        }
        return allDeleted
    }

    fun deleteMatching(folderPath: String?, filter: FileFilter?): Boolean = deleteMatching(toFile(folderPath), filter)

    fun toFile(path: String?): File? {
        // Only null and "" become null; a blank or relative string still yields a File.
        return if (path.isNullOrEmpty()) null else File(path)
    }

    fun getSize(folderPath: String?): Long = getSize(toFile(folderPath))

    fun copyFile(oldPath: String, newPath: String): Boolean {
        return try {
            val iFile = File(oldPath)
            // A missing, non-regular or unreadable source returns false before any output file is
            // created.
            if (!iFile.exists() || !iFile.isFile || !iFile.canRead()) {
                return false
            }
            val inputStream = FileInputStream(oldPath)
            // Creates the target or truncates an existing one before copying starts.
            val outputStream = FileOutputStream(newPath)
            val buffer = ByteArray(1024)
            while (true) {
                val byteread = inputStream.read(buffer)
                // read returns -1 only at end of stream, so every chunk, including a short final
                // one, is written with its exact count.
                if (-1 != byteread) {
                    outputStream.write(buffer, 0, byteread)
                    continue
                }
                inputStream.close()
                break
            }
            outputStream.flush()
            outputStream.close()
            true
        } catch (e: Exception) {
            // Any failure while opening, copying or closing is logged with the exception message
            // and reported as false.
            AppLogger.logWarning(decryptString(byteArrayOf(), 195), decryptString(byteArrayOf(), 219) + e.message)
            false
        }
    }
}
