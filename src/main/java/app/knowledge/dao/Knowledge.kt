/*
 * Room entity for the knowledge table; every column has a default, and an id of 0 lets Room
 * generate the key on insert.
 */
package app.knowledge.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.crypto.text.decryptString

@Entity(tableName = "knowledge")
data class Knowledge(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "k_id")
    val id: Int = 0,
    @ColumnInfo(name = "k_title")
    val title: String = "",
    @ColumnInfo(name = "k_correct")
    val correct: String = "",
    @ColumnInfo(name = "k_error")
    val error: String = "",
    @ColumnInfo(name = "k_explain")
    val explanation: String = "",
) {
    companion object {
        /**
         * JvmField exposes label as a static field on Knowledge for Java callers.
         */
        @JvmField
        val label = decryptString(byteArrayOf(), 254)
    }
}
