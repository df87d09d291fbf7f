// Stand-in for the Kuaishou ad SDK's AppConfigService (not served by any registry): the SDK's remote config as the SDK's start received it.
package com.kwad.sdk.service.api;

import android.text.TextUtils;

import com.kwad.sdk.function.JsonFunction;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;

public interface AppConfigService extends ConfigService {
    default String getConfigJson() { return ServiceProvider.getConfigJson(); }

    default boolean isConfigEnabled() { return !TextUtils.isEmpty(getConfigJson()); }

    /** The config JSON handed to fn (null when there is none). */
    default JSONObject getAppConfigData(Object key, JsonFunction fn) {
        JSONObject config = ServiceProvider.getConfig();
        Object result = fn == null ? config : fn.apply(config);
        return result instanceof JSONObject ? (JSONObject) result : null;
    }

    default String getAdLogConfigData() { return ServiceProvider.getConfig().optString("adLogConfig", ""); }
    default boolean isCacheStatusEnabled() { return false; }
    default boolean isConfigInfoEnabled() { return false; }
    default boolean isUsePercent() { return false; }
    default int getPercentNum() { return 0; }
    default int getSchemeIntentFlags(String scheme) { return 0; }
    default boolean isHttpProxyEnabled() { return false; }
    /** Direct-IP connections are on: the SDK picks its host addresses itself (see HttpDnsIpSelector). */
    default boolean isIpDirectEnabled() { return true; }
    default boolean isOtherIpProbeEnabled() { return true; }
    /** An address slower than this (ms) is not used. */
    default int getMaxLatency() { return 500; }
    default java.util.List<java.lang.String> getQueryPackages() { return null; }
}
