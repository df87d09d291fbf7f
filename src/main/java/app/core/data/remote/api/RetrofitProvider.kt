package app.core.data.remote.api

import app.network.repository.ApiServiceFactory

/** Builds the app server's API services; the one service is RemoteApi, built by [ApiServiceFactory]. */
object RetrofitProvider {
    fun <T> create(service: Class<T>): T = service.cast(ApiServiceFactory())
}
