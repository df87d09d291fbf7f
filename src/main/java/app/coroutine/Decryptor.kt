package app.coroutine

import android.util.Base64

/**
 * Turns a server response body into the JSON text the repositories parse. A body that already is JSON
 * passes unchanged; a Base64-wrapped JSON body is unwrapped; anything else is handed on as it came.
 */
object Decryptor {
    @JvmStatic
    fun normalizeJson(body: String): String {
        val text = body.trim()
        if (text.isEmpty() || text.startsWith("{") || text.startsWith("[")) return text
        val unwrapped = runCatching { String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8).trim() }.getOrNull()
        return if (unwrapped != null && (unwrapped.startsWith("{") || unwrapped.startsWith("["))) unwrapped else body
    }
}
