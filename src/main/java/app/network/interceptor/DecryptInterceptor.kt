/*
 * OkHttp interceptor that reads the full response body, runs it through Decryptor.normalizeJson
 * and rebuilds the response with that text under the original content type, keeping the raw text
 * if normalizing throws.
 */
package app.network.interceptor

import app.coroutine.Decryptor
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body: ResponseBody? = response.body
        val contentType: MediaType? = body?.contentType()
        // string() consumes the body, so the response must be rebuilt with a new one.
        val bodyString: String = body?.string() ?: ""
        var jsonString: String = bodyString
        try {
            jsonString = Decryptor.normalizeJson(bodyString)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return response.newBuilder().body(jsonString.toResponseBody(contentType)).build()
    }
}
