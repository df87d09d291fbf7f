package app.network.repository

import app.cache.store.CacheStore
import app.config.parse.ListItem
import app.network.model.ApiResponse
import app.util3.JsonUtils
import com.lib.strings.StringDecoder

object SaveNonEmptyTokenSuspend {

    /**
     * Saves the serialized response to [CacheStore] when the serialized form
     * is non-empty. Returns true when persisted.
     */
    suspend fun saveNonEmptyToken(response: ApiResponse<ListItem>): Boolean {
        val jsonText = JsonUtils.toJson(response)
        return if (!jsonText.isNullOrEmpty()) {
            CacheStore.putString(StringDecoder.decode(byteArrayOf(), 194), jsonText)
            true
        } else false
    }
}
