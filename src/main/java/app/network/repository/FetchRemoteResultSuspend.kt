package app.network.repository

import app.feature.remote.RequestSigner
import app.network.model.ApiResponse
import app.util3.JsonUtils
import com.lib.strings.StringDecoder
import kotlinx.coroutines.Deferred

object FetchRemoteResultSuspend {

    /**
     * Builds the signed request body from [payload] and awaits the remote call.
     *
     * @param payload Items serialized into the request body
     * @param repo Repository holding the remote API
     * @return Wrapped API response result, or an error response on failure
     */
    suspend fun fetchRemoteResult(payload: List<Any>, repo: RemoteRepository): ApiResponse<Any> {
        // 参数构建一次
        val params = RequestSigner.buildCommonParams()
        val jsonBody = JsonUtils.toJson(payload) ?: ""
        params.add(Pair(StringDecoder.decode(byteArrayOf(), 254), jsonBody))

        val encodedBody = RequestSigner.signBase64(params)

        return try {
            val deferred: Deferred<ApiResponse<Any>> = repo.accessStore.requestAsync(encodedBody)
            deferred.await()
        } catch (e: Exception) {
            ApiResponse.error(message = e.message.toString())
        }
    }
}
