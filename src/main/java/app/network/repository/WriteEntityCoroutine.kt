/*
 * Serializes an ApiResponse<ReportEvent> and stores it in CacheStore under a key from
 * StringDecoder.decode with argument 165, returning whether a write happened.
 */
package app.network.repository

import app.cache.store.CacheStore
import app.config.parse.ReportEvent
import app.network.model.ApiResponse
import app.util3.JsonUtils
import com.text.codec.StringDecoder

/**
 * 持久化缓存条目。
 * 仅在 JSON 序列化成功且非空时写入。
 */
suspend fun writeEntityCoroutine(response: ApiResponse<ReportEvent>): Boolean {

    // 序列化响应
    val jsonString = JsonUtils.toJson(response)

    // 序列化结果为空则不写入
    if (jsonString == null || jsonString.isEmpty()) {
        // Null or empty JSON skips putString, so an existing entry under that key stays as it was.
        return false
    }

    // 写入缓存
    CacheStore.putString(
        StringDecoder.decode(
            byteArrayOf(),
            165,
        ),
        jsonString,
    )
    // Reached only after putString has been called.
    return true
}
