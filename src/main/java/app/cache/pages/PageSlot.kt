/*
 * Pairs a slot index with its page item; observer and cursor sit outside the constructor, so the
 * generated equals and hashCode ignore them.
 */
package app.cache.pages

import app.crypto.text.decryptString
import app.data.state.Supplier
import app.ui.binding.fragment.PageItem
import com.strings.codec.StringDecoder

data class PageSlot (
    val index: Int,
    val source: PageItem
) {
    var observer: Supplier<Boolean>? = null

   var cursor = 0

   override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 72) + index +
                decryptString(byteArrayOf(), 70) + source + StringDecoder.decode(byteArrayOf(), 250)
    }
}
