package ads.network.api

import ads.network.model.AdResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The app server's attribution query: which promotion (if any) brought this install, by the device's ids. */
interface AttributionApi {
    @GET("attribution")
    suspend fun queryAttribution(
        @Query("appname") appName: String,
        @Query("appcode") appCode: String,
        @Query("idfa") idfa: String,
        @Query("idfv") idfv: String,
        @Query("oaid") oaid: String?
    ): AdResponse
}
