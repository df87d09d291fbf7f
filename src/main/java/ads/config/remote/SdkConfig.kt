/*
 * Holds a remote SDK configuration that Gson maps from JSON into up to four tab slots, each a
 * SdkTab describing one SDK entry. Missing tabs stay null, while missing tab fields keep their
 * empty-string defaults. The companion holds six strings, each decoded once when it is first
 * initialized.
 */
package ads.config.remote

import app.crypto.text.decryptString
import com.google.gson.annotations.SerializedName
import com.text.codec.StringDecoder

class SdkConfig {
    @SerializedName("tab2")
    var tab2: SdkTab? = null

    @SerializedName("tab1")
    var tab1: SdkTab? = null

    @SerializedName("tab3")
    var tab3: SdkTab? = null

    @SerializedName("tab4")
    var tab4: SdkTab? = null

    class SdkTab {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("sdkType")
        var sdkType: String = ""

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""

        @SerializedName("sdkCode")
        var sdkCode: String = ""

        @SerializedName("promoteld")
        var promoteId: String = ""

        // promoteId is left out of equality and hashing
        override fun equals(other: Any?): Boolean {
            // Only another SdkTab can be equal by content; any other object falls back to
            // super.equals, which compares identity.
            return if (other is SdkTab) {
                type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            // Hashes the same four fields that equals compares, using the multiply-by-31 step, so
            // equal tabs always share a hash code.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Interleaves decoded label strings with each field value, promoteId included.
            return StringDecoder.decode(byteArrayOf(), 165) +
                type + decryptString(byteArrayOf(), 110) + sdkType +
                decryptString(byteArrayOf(), 139) + sdkAppid +
                decryptString(byteArrayOf(), 12) + sdkCode +
                decryptString(byteArrayOf(), 135) + promoteId +
                decryptString(byteArrayOf(), 81)
        }
    }

    companion object {
        /**
         * JvmField makes each key a plain static field for Java callers rather than a getter.
         */
        @JvmField
        val keyA = StringDecoder.decode(byteArrayOf(), 133)
        @JvmField
        val keyB = decryptString(byteArrayOf(), 237)
        @JvmField
        val keyC = StringDecoder.decode(byteArrayOf(), 56)
        @JvmField
        val keyD = StringDecoder.decode(byteArrayOf(), 54)
        @JvmField
        val keyE = decryptString(byteArrayOf(), 119)
        @JvmField
        val keyF = decryptString(byteArrayOf(), 33)
    }
}
