// Stand-in for the Kuaishou ad SDK's report environment (not served by any registry): what the host tells the report module about
// the device and where reports go (the SDK's start gives one; see com.kwad.sdk.core.SdkCore).
package com.kwad.sdk.report;

import org.json.JSONObject;

import java.util.Map;

public interface EnvironmentProvider {
    String getSdkVersion();
    String getAppId();
    String getAndroidId();
    String getDeviceId();
    String getImei();
    String getOaid();
    String getReportUrl();
    Map<String, String> getRequestHeader();
    JSONObject getBaseParams();
    JSONObject getCommonInfo();
    boolean isPlainText();
}
