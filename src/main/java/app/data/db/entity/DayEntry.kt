package app.data.db.entity

import androidx.room.Entity
import app.util.text.codec.cipher.impl.TextDecoder
import com.lib.text.StringDecoder

@Entity(tableName = "day")
data class DayEntry(
    var date: String? = "",
    var summary: String? = "",
    var notes: String? = ""
){
    // Does nothing.
    fun setDuration(l: Long) {

    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 97) + date +
                StringDecoder.decode(byteArrayOf(), 255) + summary +
                StringDecoder.decode(byteArrayOf(), 226) + notes + ")"
    }

    companion object {
        // Decodes a string once when the class is loaded; the result is discarded.
        init {
            StringDecoder.decode(byteArrayOf(), 147)
        }
    }
}
