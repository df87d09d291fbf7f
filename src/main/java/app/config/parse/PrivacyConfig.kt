/*
 * Holds privacy, wallpaper, permission and widget display flags that Gson maps by SerializedName,
 * with most string flags defaulting to a decoded text value. The is-methods compare one flag with
 * a decoded constant to give a yes-or-no answer, and toString joins decoded labels with some of
 * the fields.
 */
package app.config.parse

import app.crypto.text.StringCipher
import com.google.gson.annotations.SerializedName
import com.strings.decoder.StringDecoder

/**
 * permissionTimeoutInit starts as null and maxPerSdk starts at 28; permissionCtr is the only
 * string field declared non-null.
 */
data class PrivacyConfig(
    @SerializedName("showPrivacy")
    var showPrivacy: String? = StringDecoder.decode(byteArrayOf(), 62),
    @SerializedName("showWallpaper")
    var showWallpaper: String? = StringCipher.decryptString(byteArrayOf(), 115),
    @SerializedName("showPermission")
    var showPermission: String? = StringCipher.decryptString(byteArrayOf(), 71),
    @SerializedName("a")
    var a: String? = StringDecoder.decode(byteArrayOf(), 35),
    @SerializedName("b")
    var b: String? = StringCipher.decryptString(byteArrayOf(), 31),
    @SerializedName("permissionCtr")
    var permissionCtr: String = StringDecoder.decode(byteArrayOf(), 66),
    @SerializedName("permissionTimeoutInit")
    var permissionTimeoutInit: String? = null,
    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28,
    @SerializedName("showWidget")
    var showWidget: String? = StringDecoder.decode(byteArrayOf(), 107),
    @SerializedName("nqdt")
    var nqdt: String? = StringDecoder.decode(byteArrayOf(), 216)
) {
    /**
     * String equality, so a null field gives false.
     */
    fun isMainTabB(): Boolean {
        return a == StringCipher.decryptString(byteArrayOf(), 160)
    }

    /**
     * Compares with ==, so a null showPrivacy gives false.
     */
    fun isPrivacy(): Boolean {
        return showPrivacy == StringDecoder.decode(byteArrayOf(), 197)
    }

    fun isShowWallPaper(): Boolean {
        return showWallpaper == StringDecoder.decode(byteArrayOf(), 157)
    }

    fun isPermissionActive(): Boolean {
        return showPermission == StringCipher.decryptString(byteArrayOf(), 104)
    }

    // Only a subset of the fields is included in the text form.
    override fun toString(): String {
        // Null fields are concatenated as the text "null", and a closing ")" ends the string.
        return StringDecoder.decode(byteArrayOf(), 194) + showPrivacy + StringDecoder.decode(byteArrayOf(), 243) + showWallpaper +
            StringCipher.decryptString(byteArrayOf(), 216) + showPermission + StringDecoder.decode(byteArrayOf(), 168) + a +
            StringCipher.decryptString(byteArrayOf(), 69) + nqdt + ")"
    }
}
