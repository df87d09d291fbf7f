package app.coroutine.adapter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The Retrofit call adapter for services answering Deferred<T>: the call runs at once, the Deferred completes with its body. */
class DispatcherFactory private constructor() {
    fun create(): CallAdapter.Factory = DeferredFactory

    private object DeferredFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Deferred::class.java || returnType !is ParameterizedType) return null
            val bodyType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Deferred<Any?>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Deferred<Any?> {
                    val deferred = CompletableDeferred<Any?>()
                    deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                    call.enqueue(object : Callback<Any> {
                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            deferred.completeExceptionally(t)
                        }

                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            if (response.isSuccessful) deferred.complete(response.body())
                            else deferred.completeExceptionally(HttpException(response))
                        }
                    })
                    return deferred
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: DispatcherFactory by lazy { DispatcherFactory() }
    }
}
