/*
 * Gson reads dpId, url, taskid and model from JSON into this request model, and model defaults to
 * a string decoded at construction.
 */
package ads.config.remote

import com.google.gson.annotations.SerializedName
import com.lib.strings.StringDecoder
import app.crypto.text.TextCipher

class AppRequest {

    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskid: String = ""

    @SerializedName("model")
    var model: String = StringDecoder.decode((byteArrayOf()), 206)

    /**
     * Each key is decoded only once, at class load, and is shared as a static field across all
     * instances.
     */
    companion object {
        @JvmField
        val encodedKeyA: String = StringDecoder.decode((byteArrayOf()), 223)

        @JvmField
        val encodedKeyB: String = TextCipher.decryptString((byteArrayOf()), 60)

        @JvmField
        val encodedKeyC: String = TextCipher.decryptString((byteArrayOf()), 110)
    }

}
