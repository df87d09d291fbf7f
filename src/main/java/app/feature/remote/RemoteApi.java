/*
 * A Retrofit declaration of six POST endpoints. Each takes one string, sent as the "value" query
 * parameter, and returns a Deferred that completes with an ApiResponse wrapping the parsed body.
 */
package app.feature.remote;

import java.util.List;

import kotlinx.coroutines.Deferred;

import retrofit2.http.POST;
import retrofit2.http.Query;

import app.config.parse.DelayRankConfig;
import app.config.parse.ListItem;
import app.config.parse.PrivacyConfig;
import app.config.parse.ReportEvent;
import app.network.model.ApiResponse;
import app.network.model.TypeTag;

public interface RemoteApi {

    @POST("appCfg/v39")
    Deferred<ApiResponse<ListItem>> fetchAppConfig(@Query("value") String encryptedPayload);

    @POST("advanceCfg/V8")
    Deferred<ApiResponse<PrivacyConfig>> fetchAdvanceConfig(@Query("value") String encryptedPayload);

    @POST("getAppVersions/V2")
    Deferred<ApiResponse<List<TypeTag>>> fetchAppVersions(@Query("value") String encryptedPayload);

    @POST("dsrCtr/v2")
    Deferred<ApiResponse<DelayRankConfig>> fetchDsrControl(@Query("value") String encryptedPayload);

    @POST("eventUp/v1")
    Deferred<ApiResponse<Object>> sendEventUp(@Query("value") String encryptedPayload);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other relative paths.
     */
    @POST("/atActive/V2")
    Deferred<ApiResponse<ReportEvent>> fetchActiveAtV2(@Query("value") String encryptedPayload);
}
