package app.coroutine.adapter.call

import app.coroutine.adapter.DispatcherFactory
import retrofit2.CallAdapter

/** The coroutine call adapter HttpClientFactory's services get: the same one as [DispatcherFactory]'s. */
object ResultCallAdapterFactory {
    @JvmStatic
    fun create(): CallAdapter.Factory = DispatcherFactory.instance.create()
}
