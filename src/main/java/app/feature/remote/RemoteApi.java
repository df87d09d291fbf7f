package app.feature.remote;

import java.util.List;

import kotlinx.coroutines.Deferred;

import oO0OooOo.o00oO00O.oOOOO0o_2;
import oO0OooOo.o00oO00O.oOooO00o;

import app.config.parse.DelayRankConfig;
import app.config.parse.ListItem;
import app.config.parse.PrivacyConfig;
import app.config.parse.ReportEvent;
import app.network.model.ApiResponse;
import app.network.model.TypeTag;

public interface RemoteApi {

    @oOOOO0o_2("appCfg/v39")
    Deferred<ApiResponse<ListItem>> fetchAppConfig(@oOooO00o("value") String encryptedPayload);

    @oOOOO0o_2("advanceCfg/V8")
    Deferred<ApiResponse<PrivacyConfig>> fetchAdvanceConfig(@oOooO00o("value") String encryptedPayload);

    @oOOOO0o_2("getAppVersions/V2")
    Deferred<ApiResponse<List<TypeTag>>> fetchAppVersions(@oOooO00o("value") String encryptedPayload);

    @oOOOO0o_2("dsrCtr/v2")
    Deferred<ApiResponse<DelayRankConfig>> fetchDsrControl(@oOooO00o("value") String encryptedPayload);

    @oOOOO0o_2("eventUp/v1")
    Deferred<ApiResponse<Object>> sendEventUp(@oOooO00o("value") String encryptedPayload);

    @oOOOO0o_2("/atActive/V2")
    Deferred<ApiResponse<ReportEvent>> fetchActiveAtV2(@oOooO00o("value") String encryptedPayload);
}
