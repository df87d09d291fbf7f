/*
 * Holds one day's almanac entry as nine nullable strings that Gson fills through their
 * @SerializedName keys, and it is Serializable so the whole entry can be passed on. Only yinli
 * (through getLunarDate) and ji (through getAvoid) can be read from outside. equals, hashCode and
 * toString each cover all nine fields in the same order. Two entries are equal only when every
 * field matches, and two nulls count as a match.
 */
package app.almanac.model

import app.crypto.text.codec.impl.StringCipher
import com.google.gson.annotations.SerializedName
import com.l.y.StringDecoder
import java.io.Serializable

class Almanac : Serializable {
    /**
     * Every field starts as null and stays null when its key is missing from the JSON.
     */
    @SerializedName("yi") private var yi: String? = null
    @SerializedName("baiji") private var baiji: String? = null
    @SerializedName("chongsha") private var chongsha: String? = null
    @SerializedName("xiongshen") private var xiongshen: String? = null
    @SerializedName("jishen") private var jishen: String? = null
    @SerializedName("ji") private var ji: String? = null
    @SerializedName("yangli") private var yangli: String? = null
    @SerializedName("yinli") private var yinli: String? = null
    @SerializedName("wuxing") private var wuxing: String? = null

    /**
     * Both getters return the raw field, so callers must handle null.
     */
    fun getLunarDate(): String? = yinli
    fun getAvoid(): String? = ji

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Almanac) return false
        // Kotlin's != calls equals and handles null, so no separate null checks are needed.
        if (yi != other.yi) return false
        if (yinli != other.yinli) return false
        if (wuxing != other.wuxing) return false
        if (jishen != other.jishen) return false
        if (yangli != other.yangli) return false
        if (baiji != other.baiji) return false
        if (chongsha != other.chongsha) return false
        if (xiongshen != other.xiongshen) return false
        if (ji != other.ji) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. If only yi is set, the result is yi.hashCode() times 31 to the
        // eighth power, wrapping on Int overflow.
        var result = yi?.hashCode() ?: 0
        result = 31 * result + (yinli?.hashCode() ?: 0)
        result = 31 * result + (wuxing?.hashCode() ?: 0)
        result = 31 * result + (jishen?.hashCode() ?: 0)
        result = 31 * result + (yangli?.hashCode() ?: 0)
        result = 31 * result + (baiji?.hashCode() ?: 0)
        result = 31 * result + (chongsha?.hashCode() ?: 0)
        result = 31 * result + (xiongshen?.hashCode() ?: 0)
        result = 31 * result + (ji?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Puts a label before each field and ends with ")"; a null field is written as the text
        // null.
        return StringDecoder.decode(byteArrayOf(), 125) + yi +
                StringCipher.decryptString(byteArrayOf(), 244) + yinli +
                StringDecoder.decode(byteArrayOf(), 217) + wuxing +
                StringCipher.decryptString(byteArrayOf(), 239) + jishen +
                StringCipher.decryptString(byteArrayOf(), 172) + yangli +
                StringDecoder.decode(byteArrayOf(), 81) + baiji +
                StringDecoder.decode(byteArrayOf(), 124) + chongsha +
                StringCipher.decryptString(byteArrayOf(), 187) + xiongshen +
                StringDecoder.decode(byteArrayOf(), 23) + ji +
                ")"
    }
}
