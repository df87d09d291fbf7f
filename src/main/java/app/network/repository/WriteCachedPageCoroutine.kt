/*
 * Serializes an ApiResponse<PrivacyConfig> and stores it in CacheStore under the key decryptString
 * builds with argument 181, which readCachedPageCoroutine reads.
 */
package app.network.repository

import app.cache.store.CacheStore
import app.config.parse.PrivacyConfig
import app.crypto.text.decryptString
import app.network.model.ApiResponse
import app.util3.JsonUtils

/**
 * 持久化缓存条目。
 * 仅在 JSON 序列化成功且非空时写入。
 */
suspend fun writeCachedPageCoroutine(response: ApiResponse<PrivacyConfig>): Boolean {

    // 序列化响应
    val jsonString = JsonUtils.toJson(response)

    // 序列化结果为空则不写入
    if (jsonString == null || jsonString.isEmpty()) {
        // Nothing is written, so any earlier cached entry stays in place.
        return false
    }

    // 写入缓存
    CacheStore.putString(
        decryptString(
            byteArrayOf(),
            181,
        ),
        jsonString,
    )
    return true
}
