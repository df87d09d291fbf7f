package app.image.okhttp

import app.net.client.HttpClients
import okhttp3.OkHttpClient

/** The OkHttp client the image module loads URLs with: the app's shared client (redirects followed, cache on). */
object HttpClientProvider {
    @JvmStatic
    fun createHttpClient(): OkHttpClient = HttpClients.getClient(true, true)
}
