/*
 * Builds a new RemoteApi through Retrofit on every invoke, using a Gson converter with
 * SerializedNameStrategy, an OkHttp client from HttpClientFactory and RemoteRepository.baseUrl.
 * The client gets DecryptInterceptor through the installInterceptor callback, so response bodies
 * pass through it before Gson parses them. Nothing is cached, so each call yields a new client and
 * service.
 */
package app.network.repository

import ads.config.remote.SerializedNameStrategy
import app.coroutine.HttpClientFactory
import app.coroutine.adapter.DispatcherFactory
import app.feature.remote.RemoteApi
import app.network.interceptor.DecryptInterceptor
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 创建 RemoteApi 实例。
 */
object ApiServiceFactory : () -> RemoteApi {

    /**
     * Handed to HttpClientFactory as a callback that receives the client builder while the client
     * is configured.
     */
    private fun installInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(DecryptInterceptor())
    }

    /**
     * Retrofit tries call adapter factories in the order they are added, so the RxJava factory,
     * which subscribes on the IO scheduler, gets each return type before DispatcherFactory's does.
     */
    override fun invoke(): RemoteApi {
        // 构建带字段命名策略的 Gson 实例
        val gson: Gson = Gson()
            .newBuilder()
            .setFieldNamingStrategy(SerializedNameStrategy())
            .create()

        // OkHttp 客户端，附加拦截器
        val okHttpClient = HttpClientFactory.instance.createClient(
            installInterceptor = ::installInterceptor,
        )

        // 构建 Retrofit 实例
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(RemoteRepository.baseUrl)
            // RxJava CallAdapter，使用 IO 调度器
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()),
            )
            // Gson 转换器：负责 JSON → data model
            .addConverterFactory(
                GsonConverterFactory.create(gson),
            )
            // 额外的 CallAdapter 工厂
            .addCallAdapterFactory(
                DispatcherFactory.instance.create(),
            )
            .build()
            .create(RemoteApi::class.java)
    }
}
