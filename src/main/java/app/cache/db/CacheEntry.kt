/*
 * Defines a Room table row, also mapped by Gson, that stores a name and a time text.
 */
package app.cache.db

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.text.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
@Entity
class CacheEntry {
    /**
     * A value of zero lets Room assign the next key on insert.
     */
    @SerializedName("wid")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String = ""

    /**
     * Filled in when the object is built, from the current time and a decoded pattern.
     */
    @SerializedName("time")
    @ColumnInfo(name = "time")
    var time: String =
        SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 13)).format(Date())
}
