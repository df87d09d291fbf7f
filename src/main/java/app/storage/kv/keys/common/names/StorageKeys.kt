package app.storage.kv.keys.common.names

import app.crypto.text.decryptString
import com.strings.decode.StringDecoder

/** Key names of the ad counters in the app's key-value store. */
object StorageKeys {
    fun detailCountKey(): String = StringDecoder.decode(byteArrayOf(), 11)
    fun countKey(): String = decryptString(byteArrayOf(), 12)
    fun detailedCountKey(): String = StringDecoder.decode(byteArrayOf(), 13)
    fun fullCountKey(): String = decryptString(byteArrayOf(), 14)
    fun fullExtraKey(): String = StringDecoder.decode(byteArrayOf(), 15)
    fun shortCountKey(): String = decryptString(byteArrayOf(), 16)
}
