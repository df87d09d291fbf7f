/*
 * Reads an ApiResponse<PrivacyConfig> from CacheStore under the key decryptString builds with
 * argument 181, the same call writeCachedPageCoroutine makes; an empty stored string yields null.
 */
package app.network.repository

import app.cache.store.CacheStore
import app.config.parse.PrivacyConfig
import app.crypto.text.decryptString
import app.network.model.ApiResponse
import app.util3.JsonUtils

/*
 * 从缓存读取响应。
 */
suspend  fun readCachedPageCoroutine(): ApiResponse<PrivacyConfig>? {

    // 缓存键
    val cacheKey: String = decryptString(
        byteArrayOf(),
        181,
    )

    // 从缓存存储读取字符串
    val cached = CacheStore.getStringValue(cacheKey)

    // 缓存为 JSON，通过 TypeToken 反序列化
    if (cached.isNotEmpty()) {
        // The token keeps the PrivacyConfig type argument that erasure would otherwise drop.
        val itemType = ApiResponseListTypeToken().type
        return JsonUtils.fromJsonType(
            json = cached,
            type = itemType,
        )
    }

    // 缓存为空时返回 null
    return null
}
