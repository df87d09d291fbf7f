/*
 * Holds one dated entry as mutable fields defaulting to zero or empty, and overrides only
 * toString, leaving equality to the data class.
 */
package calendar.detail

import app.util.text.codec.cipher.impl.TextDecoder
import com.lib.text.StringDecoder

data class Sample(
    var year : Int = 0,
    var month : Int = 0,
    var day : Int = 0,
    var hour : Int = 0,
    var title : String = "",
    var label : String = "",
    var note : String = "",
    var timestamp : Long = 0
){
    override fun toString(): String {
        // Puts a decoded label before each field in the order written here, then closes with a
        // parenthesis.
        return TextDecoder.decode(byteArrayOf(), 235) + year +
                TextDecoder.decode(byteArrayOf(), 28) + month +
                StringDecoder.decode(byteArrayOf(), 73) + day +
                StringDecoder.decode(byteArrayOf(), 76) + hour +
                TextDecoder.decode(byteArrayOf(), 169) + title +
                StringDecoder.decode(byteArrayOf(), 116) + label +
                StringDecoder.decode(byteArrayOf(), 48) + note +
                TextDecoder.decode(byteArrayOf(), 111) + timestamp + ")"
    }
}
