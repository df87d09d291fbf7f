/*
 * Holds a page request whose identity is its url, owner, source, timestamp and retries; the
 * paging, header and source fields declared in the body are mutable state outside that identity.
 * Changing those body fields leaves equality and hash unchanged, while changing timestamp or
 * retries does change them, so an instance held in a hash set or map must not have those two
 * altered.
 */
package app.cache.pages

import androidx.lifecycle.LifecycleOwner
import app.ads.ui.card.AdViewBinder
import app.overlay.base.GridCell
import app.crypto.text.decryptString
import com.strings.codec.StringDecoder

data class PageRequest(
    val url: String,
    var owner: LifecycleOwner? = null,
    var source: AdViewBinder? = null,
    var timestamp: Long = 0L,
    var retries: Int = 0
) {
    var config: GridCell? = null
    var headers: HashMap<String, String>? = null
    /**
     * Creates the map on first use, then stores key and value under two fixed decoded names, so
     * each call replaces the pair written by the previous one.
     */
    fun addHeader(key: String, value: String) {
        if (headers == null) headers = HashMap()
        headers?.put(decryptString(byteArrayOf(), 20), key)
        headers?.put(StringDecoder.decode(byteArrayOf(), 213), value)
    }
    var fallbackSource: AdViewBinder? = null
    var primarySource: AdViewBinder? = null
    var pageCount: Int = 0
    var offset: Int = 0
    var currentSource: AdViewBinder? = null
    var loadState: Int = 0

    var label: String = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageRequest) return false

        return url == other.url &&
                owner == other.owner &&
                source == other.source &&
                timestamp == other.timestamp &&
                retries == other.retries
    }
    /**
     * Combines the same five fields as equals with the 31-multiplier scheme; a null owner or
     * source adds 0.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()  // hashCode for Long
        result = 31 * result + retries.hashCode()
        return result
    }

    /**
     * Writes only whether owner and source are set, not their contents.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(decryptString(byteArrayOf(), 195)).append(url)
            .append(decryptString(byteArrayOf(), 180)).append(owner != null)
            .append(StringDecoder.decode(byteArrayOf(), 241)).append(source != null)
            .append(decryptString(byteArrayOf(), 223)).append(timestamp)
            .append(decryptString(byteArrayOf(), 173)).append(retries)
            .append(decryptString(byteArrayOf(), 69)).append(label)
            .append(decryptString(byteArrayOf(), 225)).append(loadState)
            .append(')')
            .toString()
    }
}
