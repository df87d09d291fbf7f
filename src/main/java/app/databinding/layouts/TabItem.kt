/*
 * Registers an Identifiable implementation as a DRouter service; its title and id are produced on
 * every call by StringDecoder.decode.
 */
package app.databinding.layouts

import app.binding.contract.Identifiable
import app.crypto.text.cipher.runtime.TextDecryptor
import com.didi.drouter.annotation.Service
import com.crypt.strings.StringDecoder

@Service(function = [Identifiable::class])
class TabItem(): Identifiable {
    override fun getTitle(): String {
        return StringDecoder.decode(byteArrayOf(), 88)

    }
    override fun getId(): Any {
        return  StringDecoder.decode(byteArrayOf(), 31)
    }
    companion object {
        @JvmField
        val KEY_TAB = TextDecryptor.decrypt(
            byteArrayOf(), 201
        )
    }
}
