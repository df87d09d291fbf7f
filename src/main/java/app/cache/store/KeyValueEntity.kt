/*
 * Room entity for one kvlite row keyed by a string primary key, holding a text value, an int also
 * used as a 0/1 flag, a long value, and creation and update times in epoch milliseconds.
 */
package app.cache.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.crypto.text.TextDecoder
import com.strings.decoder.StringDecoder

@Entity(tableName = "kvlite")
data class KeyValueEntity(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,
    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,
    @ColumnInfo(name = "int1", defaultValue = "0")
    var int1: Int = 0,
    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0,
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,
    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0,

    ) {
    /**
     * Any nonzero int1 counts as set, for example 2, while setInt1Flag only ever writes 1 or 0.
     */
    val isInt1Set: Boolean get() = int1 != 0

    fun setInt1Flag(flag: Boolean) {
        this.int1 = if (flag) 1 else 0
    }

    /**
     * Joins decoded label strings with each field value, closing with a parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 9) + key +
                TextDecoder.decode(byteArrayOf(), 134) + text +
                StringDecoder.decode(byteArrayOf(), 122) + int1 +
                StringDecoder.decode(byteArrayOf(), 218) + longValue +
                TextDecoder.decode(byteArrayOf(), 136) + createdAt +
                TextDecoder.decode(byteArrayOf(), 80) + updatedAt + ")"
    }
}
