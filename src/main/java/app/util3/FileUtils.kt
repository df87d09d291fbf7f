package app.util3

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto.text.decryptString
import com.util.text.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {

    /**
     * Checks whether [candidate] can be opened as a content URI.
     *
     * Only attempted on Android 10 and later; older versions always report `false`.
     *
     * @param context the context whose content resolver is used
     * @param candidate the URI string to open
     * @return `true` when a descriptor could be opened, otherwise `false`
     */
    private fun isContentUriReadable(context: Context, candidate: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val uri = Uri.parse(candidate)
                val contentResolver: ContentResolver = context.contentResolver
                val assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, StringDecoder.decodeNative(byteArrayOf(), 104))
                    ?: return false
                try {
                    assetFileDescriptor.close()
                } catch (e: IOException) {
                }
                return true
            } catch (e: FileNotFoundException) {
                return false
            }
        } else {
            return false
        }
    }
    /**
     * Checks whether the given [file] path refers to an existing directory.
     *
     * @param file the path to inspect
     * @return `true` when the path exists and is a directory
     */
    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory()
    }

    /**
     * Recursively computes the total byte size of [directory].
     *
     * @param directory the directory whose files and sub-directories should be measured
     * @return total size in bytes, or 0 when the path is not a directory
     */
    private fun computeDirSize(directory: File): Long {
        if (!isExistingDirectory(directory)) {
            return 0L
        }
        var size: Long = 0L
        for (child in directory.listFiles() ?: emptyArray()) {
            size += if (child.isDirectory()) {
                computeDirSize(child)
            } else {
                child.length()
            }
        }
        return size
    }

    fun clearDirectoryPath(path: String?): Boolean {
        return clearDirectory(parseFile(path))
    }

    fun deleteMatchingPath(path: String?, filter: java.io.FileFilter?): Boolean {
        return deleteMatching(parseFile(path), filter)
    }

    fun parseFile(path: String?): File? {
        if (path != null && !path.isEmpty()) {
            return File(path)
        } else {
            return null
        }
    }

    fun delete(path: String?): Boolean {
        return delete(parseFile(path))
    }

    fun deleteFilesOnlyPath(path: String?): Boolean {
        return deleteFilesOnly(parseFile(path))
    }

    fun getPathSize(path: String?): Long {
        return getFileOrDirSize(parseFile(path))
    }

    fun getCacheDirectory(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }

    fun getCacheFile(context: Context): File {
        return File(getCacheDirectory(context), decryptString(byteArrayOf(), 32))
    }

    /**
     * Reads the on-disk size of a regular file.
     *
     * @param file the file whose length should be read
     * @return the file size in bytes, or 0 when the file is null or does not exist
     */
    private fun getFileSize(file: File?): Long {
        if (file == null || !isExistingFile(file)) {
            return 0L
        }
        return file.length()
    }

    /**
     * Returns the size of a file or directory tree at [file].
     *
     * @param file the file or directory to measure
     * @return total byte size, or 0 when the path is null or missing
     */
    fun getFileOrDirSize(file: File?): Long {
        if (file == null) {
            return 0L
        }
        return if (file.isDirectory)
            computeDirSize(file)
        else
            getFileSize(file)
    }

    /**
     * Deletes a single file.
     *
     * @param file the file to delete
     * @return `true` when the file is absent or was deleted; `false` when the path is null,
     * is not a file, or deletion fails
     */
    private fun deleteFileIfPresent(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return !file.exists() || file.isFile && file.delete()
    }

    /**
     * Deletes a directory recursively.
     *
     * Child files are deleted as-is; child directories are removed through their contents first.
     *
     * @param target the directory tree to delete
     * @return `true` when the path does not exist or the directory was removed; `false` when
     * the path is null, is not a directory, or an entry cannot be deleted
     */
    private fun deleteRecursively(target: File?): Boolean {
        if (target == null) {
            return false
        }
        if (!target.exists()) {
            return true
        }
        if (!target.isDirectory) {
            return false
        }
        val children = target.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory && !deleteRecursively(child)) {
                    return false
                }
            }
        }
        return target.delete()
    }

    fun isDirectoryPath(path: String?): Boolean {
        return isExistingDirectory(parseFile(path))
    }

    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile()
    }

    fun getExternalStoragePath(): String {
        if (Environment.getExternalStorageState() == decryptString(byteArrayOf(), 186)) {
            return Environment.getExternalStorageDirectory().absolutePath
        }
        return ""
    }

    /**
     * Checks whether an existing file is at [path].
     */
    fun isExistingFilePath(path: String?): Boolean {
        return isExistingFile(parseFile(path))
    }

    /**
     * Checks whether [path] exists as a file path or can be opened as a content URI.
     */
    fun fileExists(context: Context, path: String): Boolean {
        val file = parseFile(path)
        if (file != null) {
            return file.exists() || isContentUriReadable(context, path)
        }
        return false
    }

    /**
     * Checks whether [file] exists, falling back to opening its path as a content URI.
     */
    fun isFileAccessible(context: Context, file: File): Boolean {
        return if (file.exists()) {
            true
        } else {
            fileExists(context, file.absolutePath)
        }
    }

    /**
     * Deletes the direct children of [target] that the filter accepts.
     *
     * The directory being scanned is not removed; accepted files are deleted and
     * accepted directories are removed recursively.
     *
     * @param target the directory whose direct children should be filtered
     * @param filter the filter that selects direct children to delete
     * @return `false` when an argument is null, the path is not a directory, or a matching
     * entry cannot be deleted, otherwise `true`
     */
    fun deleteMatching(target: File?, filter: java.io.FileFilter?): Boolean {
        if (target == null || filter == null) {
            return false
        }
        if (!target.exists()) {
            return true
        }
        if (!target.isDirectory) {
            return false
        }
        val children = target.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (filter.accept(child)) {
                    if (child.isFile) {
                        if (!child.delete()) {
                            return false
                        }
                    } else if (child.isDirectory && !deleteRecursively(child)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Deletes all entries below [file].
     */
    fun clearDirectory(file: File?): Boolean {
        return deleteMatching(file, AcceptAllFilter())
    }

    /**
     * Deletes only direct file children below [file].
     */
    fun deleteFilesOnly(file: File?): Boolean {
        return deleteMatching(file, FileOnlyFilter())
    }

    /**
     * Accepts every entry.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?): Boolean {
            return true
        }
    }

    /**
     * Accepts only files.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return pathname.isFile()
        }
    }

    /**
     * Deletes [file], recursively when it is a directory.
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (file.isDirectory) deleteRecursively(file) else deleteFileIfPresent(file)
    }

}
