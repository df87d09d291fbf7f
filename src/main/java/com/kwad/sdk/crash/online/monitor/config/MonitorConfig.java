/*
 * Holds block-monitor settings filled from JSON by the ResponseModel machinery, plus per-app
 * entries looked up by app id. Parsing fills appConfigList, then afterParseJson moves each entry
 * into appConfigMap and empties the list, so after parsing the map is the place to read. The flags
 * int is a bit set tested by the helpers for bits 1, 2 and 4.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends ResponseModel {

    public List<String> ignoredClasses = new ArrayList();
    public List<String> ignoredThreads = new ArrayList();
    public List<String> uploadKeys = new ArrayList();
    public Map<String, AppMonitorConfig> appConfigMap = new HashMap();
    public List<String> reportTargets = new ArrayList();
    /**
     * Bit set: for example flags = 5 makes isFlagOneSet and isFlagFourSet true, isFlagTwoSet
     * false, and isFlagEmpty false.
     */
    public int flags = 0;
    public int sampleLimit = 0;
    public int retryCount = 0;
    public double ratio;
    public List<AppMonitorConfig> appConfigList = new ArrayList();

    public final boolean isFlagEmpty() {
        return this.flags == 0;
    }

    public final boolean isFlagFourSet() {
        return (this.flags & 4) != 0;
    }

    public final boolean isFlagOneSet() {
        return (this.flags & 1) != 0;
    }

    public final boolean isFlagTwoSet() {
        return (this.flags & 2) != 0;
    }

    // Moves the parsed list into the map keyed by app id.
    @Override // com.kwad.sdk.core.response.model.ResponseModel
    public void afterParseJson(JSONObject jSONObject) {
        super.afterParseJson(jSONObject);
        if (this.appConfigList != null) {
            for (AppMonitorConfig appMonitorConfig : this.appConfigList) {
                // Entries with a duplicate appId overwrite earlier ones, so the last in list order
                // wins; a null appId is stored under the HashMap's null key.
                this.appConfigMap.put(appMonitorConfig.appId, appMonitorConfig);
            }
            // Emptied so each entry lives only in appConfigMap after parsing.
            this.appConfigList.clear();
        }
    }

    // Falls back to the default entry when no config exists for the given app id.
    @Nullable
    public final AppMonitorConfig findAppConfig(String str) {
        AppMonitorConfig appMonitorConfig = null;
        if (this.appConfigMap != null) {
            if (!TextUtils.isEmpty(str)) {
                appMonitorConfig = this.appConfigMap.get(str);
            }
            // The default key is used both when the id is null or empty and when it has no entry;
            // if the default key is also absent, the result is null.
            return appMonitorConfig == null ? this.appConfigMap.get(StringDecoder.decryptString(new byte[]{}, 142)) : appMonitorConfig;
        }
        return null;
    }
}
