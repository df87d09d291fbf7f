package ads.network.api

import app.common.security.crypto.strings.decryptString
import app.net.client.HttpClients
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import oO0OooOo.O00000
import oO0OooOo.o00Ooo0.oOOo0oOo.oo0oOoOo_2
import oOOOO0o.oOOo0oOo.oOOo0oOo.oOOo0oOo.OoooooO_2
import okhttp3.OkHttpClient

object AdApiHolder {

    private val serviceTag: String = StringDecoder.decode(
        byteArrayOf(),
        124
    )

    // Built on first use: base URL, HTTP client, call adapter on the io scheduler, converter factory.
    private val retrofitLazy = lazy {
        val okHttpClient: OkHttpClient = HttpClients.getClient(true, false)
        val builder = O00000.OOO00O_2().apply {
            oo0O0OO(decryptString(byteArrayOf(), 117))
            OoooooO(okHttpClient)
            oOOo0oOo(OoooooO_2.oo0oOoOo(Schedulers.io()))
            OOO00O(oo0oOoOo_2.oOOOO0o())
        }
        builder.o0oOoo()
    }

    private fun getRetrofit(): O00000 {
        return retrofitLazy.value
    }

    fun getAdService(): AttributionApi = getRetrofit().OOO00O(AttributionApi::class.java)
}
