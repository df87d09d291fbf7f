/*
 * Holds a Gson-mapped rank and delay pair, both kept as strings, with a custom text form.
 */
package app.config.parse

import app.crypto.text.decryptString
import com.google.gson.annotations.SerializedName

/**
 * 排名延迟实体。
 *
 * @param rank 排名。
 * @param delay 延迟。
 */
data class RankDelay(
    @SerializedName("rank") val rank: String,
    @SerializedName("delay") val delay: String
) {
    /**
     * Places rank and delay after two decoded labels and closes with ")".
     */
    override fun toString(): String =
        decryptString(byteArrayOf(), 136) + rank + decryptString(byteArrayOf(), 121) + delay + ")"
}
