/*
 * Builds and hands out OkHttp clients and Retrofit services for the app. buildClient assembles
 * each client from one shared dispatcher, an optional no-proxy selector, a 10 MiB disk cache, a
 * header interceptor, fixed timeouts and body-level logging, then lets a caller's Consumer adjust
 * the builder last. getClient memoizes clients per redirect and offline-cache pair, while
 * createService builds a fresh client on every call; both feed createRestClient, which adds the Rx
 * and result call adapters plus Gson. decryptResponse separately rewrites a JSON response string,
 * using a key computed once when the object initializes.
 */
package app.coroutine

import android.os.Build
import androidx.collection.ArrayMap
import app.AppSettings
import app.coroutine.adapter.call.ResultCallAdapterFactory
import app.crypto.text.StringDecryptor
import app.function.Consumer
import app.log.ext.printLog
import app.util.ContextHolder
import app.util.CryptoUtil
import app.util.LogTarget
import app.util.NetworkState
import com.l.y.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpClientFactory {

    private val cipherKey: String = StringDecryptor.decryptString(byteArrayOf(), 54)

    // Shared clients, keyed by their redirect and offline-cache settings
    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * Lazily created and passed to every client from buildClient, so all clients share one request
     * queue and its concurrency limits.
     */
    private val dispatcher: Dispatcher by lazy { Dispatcher() }

    private fun cacheKey(followRedirects: Boolean, useOfflineCache: Boolean): String {
        // Produces keys such as "true:false"; the four boolean combinations give at most four
        // cached clients.
        return "$followRedirects:$useOfflineCache"
    }

    /**
     * Synchronized so two concurrent callers cannot both miss the cache and build separate clients
     * for the same key, since ArrayMap is not thread-safe.
     */
    @Synchronized
    fun getClient(followRedirects: Boolean = false, useOfflineCache: Boolean = false): OkHttpClient {
        val key = cacheKey(followRedirects, useOfflineCache)
        val cached = clientCache[key]
        if (cached != null) {
            return cached
        }
        val client = buildClient(object : Consumer<OkHttpClient.Builder> {
            override fun accept(builder: OkHttpClient.Builder) {
                // OkHttp follows redirects by default, so both plain and SSL redirects are
                // switched off only when the caller asks for no redirects.
                if (!followRedirects) {
                    builder.followRedirects(false)
                    builder.followSslRedirects(false)
                }
                if (useOfflineCache) {
                    builder.addInterceptor(OfflineCacheInterceptor())
                }
            }
        })
        clientCache[key] = client
        return client
    }

    /**
     * Caller configuration runs after all defaults, so it can override timeouts, and any
     * interceptors it adds run after the header and logging interceptors.
     */
    fun buildClient(configure: Consumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)
        // The proxy setting is read on every build, so a change affects only clients built
        // afterwards; clients already cached by getClient keep their selector.
        if (!AppSettings.getInstance().allowsProxy()) {
            builder.proxySelector(NoProxySelector())
        }
        val cacheDir = File(
            ContextHolder.context.cacheDir,
            StringDecryptor.decryptString(byteArrayOf(), 152)
        )
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit, in the same directory under the app
        // cache folder on every build.
        builder.cache(Cache(cacheDir, 10485760L))
        builder.addInterceptor(HeaderInterceptor(StringDecoder.decode(byteArrayOf(), 2) + Build.VERSION.SDK_INT + ";"))
        val unit = TimeUnit.SECONDS
        // Connecting gives up after 10 seconds, while each read or write may wait up to 300
        // seconds.
        builder.connectTimeout(10L, unit)
        builder.writeTimeout(300L, unit)
        builder.readTimeout(300L, unit)
        builder.retryOnConnectionFailure(true)
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                LogTarget.printLog(StringDecoder.decode(byteArrayOf(), 92), message)
            }
        })
        // BODY level logs request and response lines, headers and full bodies through LogTarget.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(logging)
        configure?.accept(builder)
        return builder.build()
    }

    fun <T> createService(
        baseUrl: String,
        service: Class<T>,
        configure: Consumer<OkHttpClient.Builder>? = null
    ): T {
        // Builds a new OkHttpClient on every call, unlike createSharedService, which reuses the
        // cached client from getClient.
        return createRestClient(baseUrl, buildClient(configure)).create(service)
    }

    fun <T> createSharedService(
        baseUrl: String,
        service: Class<T>,
        followRedirects: Boolean = false,
        useOfflineCache: Boolean = false
    ): T {
        return createRestClient(baseUrl, getClient(followRedirects, useOfflineCache)).create(service)
    }

    fun createRestClient(baseUrl: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(baseUrl)
        // Retrofit asks call adapter factories in registration order, so the RxJava3 adapter,
        // subscribing on the io scheduler, claims Rx return types before ResultCallAdapterFactory
        // is consulted.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(ResultCallAdapterFactory.create())
        return builder.build()
    }

    // Replaces an encrypted payload field with its decrypted JSON array or object
    @Throws(JSONException::class)
    fun decryptResponse(json: String): String {
        var result = json
        // An empty string, JSON lacking the checked field, or an empty payload comes back
        // unchanged; malformed JSON throws JSONException.
        if (json.isNotEmpty()) {
            val jsonObject = JSONObject(json)
            if (jsonObject.has(StringDecryptor.decryptString(byteArrayOf(), 51))) {
                val payload = jsonObject.getString(StringDecryptor.decryptString(byteArrayOf(), 109))
                if (payload.isNotEmpty()) {
                    // The decrypted text is parsed as a JSONArray when it starts with the checked
                    // prefix, otherwise as a JSONObject, and put back before the object is
                    // reserialized.
                    val plain = CryptoUtil.decrypt(payload, cipherKey, cipherKey)
                    if (plain.startsWith(StringDecryptor.decryptString(byteArrayOf(), 134))) {
                        jsonObject.put(StringDecoder.decode(byteArrayOf(), 205), JSONArray(plain))
                    } else {
                        jsonObject.put(StringDecoder.decode(byteArrayOf(), 228), JSONObject(plain))
                    }
                    result = jsonObject.toString()
                }
            }
        }
        return result
    }

    // When offline, rewrites the response caching headers so cached data may be reused for 28 days
    class OfflineCacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The rewrite happens after the network call returns, so connectivity is judged at
            // that moment; 28 days gives a max age of 2419200 seconds.
            var response = chain.proceed(chain.request())
            if (!NetworkState.isOnline()) {
                val maxAge = TimeUnit.DAYS.toSeconds(28L)
                response = response.newBuilder()
                    .removeHeader(StringDecryptor.decryptString(byteArrayOf(), 113))
                    .header(
                        StringDecryptor.decryptString(byteArrayOf(), 89),
                        StringDecryptor.decryptString(byteArrayOf(), 97) + maxAge
                    )
                    .build()
            }
            return response
        }
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // With an empty value the request passes through untouched; otherwise the header is
            // set, replacing any existing value of that name, and the method and body are carried
            // over.
            return if (headerValue.isNotEmpty()) {
                chain.proceed(
                    request.newBuilder()
                        .header(StringDecryptor.decryptString(byteArrayOf(), 209), headerValue)
                        .method(request.method, request.body)
                        .build()
                )
            } else {
                chain.proceed(request)
            }
        }
    }

    // Always connects directly, bypassing any system proxy
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            // Returning only NO_PROXY makes OkHttp connect directly, so connectFailed has no proxy
            // to mark and does nothing.
            return arrayListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {
        }
    }
}
