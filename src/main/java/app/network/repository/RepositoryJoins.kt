package app.network.repository

import app.bootstrap.runtime.AppRuntime
import app.config.parse.ListItem
import app.config.parse.PrivacyConfig
import app.coroutine.HttpClientFactory
import app.feature.remote.RemoteApi
import app.function.Consumer
import app.net.client.ServerConfig
import app.network.model.ApiResponse
import app.util3.AppHolder
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient

// The names the repositories call members of other classes by, each joined to the member that does that job.

/** The app server's address, from the project's setting (see [ServerConfig]). */
val RemoteRepository.Companion.baseUrl: String
    get() = ServerConfig.baseUrl(AppHolder.context)

/** The repository's remote API. */
val RemoteRepository.accessStore: RemoteApi
    get() = ApiServiceFactory()

/** Sends the signed event body (the API's event upload). */
fun RemoteApi.requestAsync(body: String): Deferred<ApiResponse<Any>> = sendEventUp(body)

fun <T> ApiResponse.Factory.error(message: String?): ApiResponse<T> = create(message = message)

fun <T> ApiResponse.Factory.success(data: T): ApiResponse<T> = ofSuccess(data)

val HttpClientFactory.instance: HttpClientFactory
    get() = this

fun HttpClientFactory.createClient(installInterceptor: (OkHttpClient.Builder) -> Unit): OkHttpClient =
    buildClient(Consumer { installInterceptor(it) })

val HttpClientFactory.Decryptor: app.coroutine.Decryptor
    get() = app.coroutine.Decryptor

fun AppRuntime.getRegionCode(): String = regionCode

fun AppHolder.getContext() = context

/** The config's values, reported with the config fetch. */
fun ListItem.eventScenario(): Map<String, String>? = getValues()

// The privacy config's setters as LoadSettingsSuspend calls them; the variant key is the A/B field [PrivacyConfig.a]
// (isMainTabB reads it), the extra flag its last flag field [PrivacyConfig.nqdt].
fun PrivacyConfig.setVariantKey(value: String) { a = value }
fun PrivacyConfig.setShowPrivacy(value: String) { showPrivacy = value }
fun PrivacyConfig.setShowWallpaper(value: String) { showWallpaper = value }
fun PrivacyConfig.setShowPermission(value: String) { showPermission = value }
fun PrivacyConfig.setShowWidget(value: String) { showWidget = value }
fun PrivacyConfig.setExtraFlag(value: String) { nqdt = value }
