/*
 * Reads a cached JSON string under a decrypted key and, unless it is empty, deserializes it as
 * ApiResponse<ReportEvent> using the SingleItemTypeToken generic type; an empty cache value yields
 * null.
 */
package app.network.repository

import app.cache.store.CacheStore
import app.config.parse.ReportEvent
import app.crypto.text.decryptString
import app.network.model.ApiResponse
import app.util3.JsonUtils

internal suspend fun fetchItem(): ApiResponse<ReportEvent>? {
    val responseString = CacheStore.getStringValue(decryptString(byteArrayOf(), 165))
    // 检查缓存字符串是否为空，如果为空则直接返回null，避免尝试反序列化空字符串
    return if (responseString.isEmpty()) {
        null
    } else {
        val type = SingleItemTypeToken().type
        (JsonUtils.fromJsonType(responseString, type))
    }
}
