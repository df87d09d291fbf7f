/*
 * Holds a name, value and path as a mutable data class, with equality, hashing and text form
 * written out by hand over those three fields.
 */
package app.model

import com.strings.codec.StringDecoder

data class ResourceEntry(
    var name: String = "",
    var value: String = "",
    var path: String = "",
) {
    // Extra attachment; not part of equals, hashCode or toString.
    var tag: Any? = null

    /**
     * Joins decoded prefix pieces with name, value and path, ending with a closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 203) + name + StringDecoder.decode(byteArrayOf(), 49) +
            value + StringDecoder.decode(byteArrayOf(), 43) + path + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceEntry) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals checks them, multiplying by 31 between each.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }
}
