/*
 * Builds one Retrofit instance on first demand and hands out AttributionApi proxies from it. Every
 * caller shares that instance, so its client, base URL and converters are fixed by the first
 * request; later server config changes are not seen.
 */
package ads.network.api

import app.common.security.crypto.strings.decryptString
import app.net.client.HttpClients
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import app.net.client.ServerConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient

object AdApiHolder {

    private val serviceTag: String = StringDecoder.decode(
        byteArrayOf(),
        124
    )

    // Built on first use: base URL, HTTP client, call adapter on the io scheduler, converter factory.
    private val retrofitLazy = lazy {
        val okHttpClient: OkHttpClient = HttpClients.getClient(true, false)
        val builder = Retrofit.Builder().apply {
            // The base URL is read only once, at first use, from the application context.
            baseUrl(ServerConfig.baseUrl(app.base.AppHolder.getContext()))
            client(okHttpClient)
            // Calls made through the service subscribe on the io scheduler, so callers need not
            // add their own subscribeOn.
            addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            addConverterFactory(GsonConverterFactory.create())
        }
        builder.build()
    }

    private fun getRetrofit(): Retrofit {
        return retrofitLazy.value
    }

    /**
     * Each call creates a new proxy over the shared Retrofit.
     */
    fun getAdService(): AttributionApi = getRetrofit().create(AttributionApi::class.java)
}
