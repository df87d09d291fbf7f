/*
 * Reads a cached JSON string under a decrypted key and, unless it is empty, deserializes it as
 * ApiResponse<ListItem> using the ListItemTypeToken generic type; an empty cache value yields
 * null.
 */
package app.network.repository

import app.cache.store.CacheStore
import app.config.parse.ListItem
import app.crypto.text.decryptString
import app.network.model.ApiResponse
import app.util3.JsonUtils

internal suspend fun fetchList(): ApiResponse<ListItem>? {
    val responseString = CacheStore.getStringValue(decryptString(byteArrayOf(), 194))
    // 检查缓存字符串是否为空，如果为空则直接返回null，避免尝试反序列化空字符串
    return if (responseString.isEmpty()) {
        null
    } else {
        val type = ListItemTypeToken().type
        (JsonUtils.fromJsonType(responseString, type))
    }
}
