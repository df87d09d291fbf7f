/*
 * Identifies one entry inside a zip archive by the archive's file path and the entry's name, as a
 * value object built only through create; two models are equal when both strings match.
 */
package app.icon.loader

import app.crypto.text.decryptString

class ZipEntryModel private constructor(
    val path: String,
    val entryName: String
) {
    override fun equals(other: Any?): Boolean {
        val model = other as? ZipEntryModel ?: return false
        return path == model.path && entryName == model.entryName
    }

    /**
     * Combines both fields so that equal models always hash alike.
     */
    override fun hashCode(): Int = 31 * path.hashCode() + entryName.hashCode()

    override fun toString(): String =
        decryptString(byteArrayOf(), 59) + path + decryptString(byteArrayOf(), 22) + entryName

    companion object {
        @JvmStatic
        fun create(path: String, entryName: String): ZipEntryModel =
            ZipEntryModel(path, entryName)
    }
}
