/*
 * Converts a crash-monitor MonitorConfig to and from JSON: four string lists, a list of per-app
 * AppMonitorConfig entries, two int limits, a double ratio and an int flags value. parseJson
 * rebuilds every list from scratch and hands each per-app object to AppMonitorConfig.parseJson.
 * toJson writes all lists and numbers unconditionally, skipping only a zero flags value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.AppMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        MonitorConfig monitorConfig = (MonitorConfig) jsonModel;
        if (jSONObject != null) {
            // Each list is replaced with a new empty ArrayList before reading, so a missing or
            // non-array key yields an empty list rather than null or leftover entries.
            monitorConfig.ignoredClasses = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 194));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Elements are cast to String; a number or JSON null in the array throws
                    // ClassCastException and stops the parse, leaving later fields unread.
                    monitorConfig.ignoredClasses.add((String) optJSONArray.opt(i));
                }
            }
            monitorConfig.ignoredThreads = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 202));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    monitorConfig.ignoredThreads.add((String) optJSONArray2.opt(i2));
                }
            }
            monitorConfig.reportTargets = new ArrayList();
            JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 197));
            if (optJSONArray3 != null) {
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    monitorConfig.reportTargets.add((String) optJSONArray3.opt(i3));
                }
            }
            monitorConfig.uploadKeys = new ArrayList();
            JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 181));
            if (optJSONArray4 != null) {
                for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                    monitorConfig.uploadKeys.add((String) optJSONArray4.opt(i4));
                }
            }
            monitorConfig.appConfigList = new ArrayList();
            JSONArray optJSONArray5 = jSONObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 117));
            if (optJSONArray5 != null) {
                for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                    // A fresh AppMonitorConfig is built per element and filled by its own
                    // parseJson; optJSONObject gives null for a non-object entry, and that entry
                    // is still added to the list.
                    AppMonitorConfig appMonitorConfig = new AppMonitorConfig();
                    appMonitorConfig.parseJson(optJSONArray5.optJSONObject(i5));
                    monitorConfig.appConfigList.add(appMonitorConfig);
                }
            }
            // When the key is absent or not numeric, optInt returns the second argument, an
            // integer that JsonUtils parses from a decoded string, rather than 0.
            monitorConfig.sampleLimit = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 12), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 159)).intValue());
            monitorConfig.retryCount = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 69), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 181)).intValue());
            // The ratio default works the same way through JsonUtils.parseDouble; flags has no
            // explicit default and falls back to 0.
            monitorConfig.ratio = jSONObject.optDouble(StringDecryptKt.decrypt(new byte[]{}, 36), JsonUtils.parseDouble(StringDecoder.decode(new byte[]{}, 240)).doubleValue());
            monitorConfig.flags = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 185));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        MonitorConfig monitorConfig = (MonitorConfig) jsonModel;
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Lists are passed to JsonUtils.putValue with no null or emptiness check.
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 128), monitorConfig.ignoredClasses);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 244), monitorConfig.ignoredThreads);
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 47), monitorConfig.reportTargets);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 220), monitorConfig.uploadKeys);
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 238), monitorConfig.appConfigList);
        // These three are written even at zero, so a stored 0 overrides the parse-time default on
        // the next read.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 198), monitorConfig.sampleLimit);
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 255), monitorConfig.retryCount);
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 43), monitorConfig.ratio);
        // Only flags is dropped when zero, matching parseJson, which reads a missing flags key as
        // 0.
        if (monitorConfig.flags != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 219), monitorConfig.flags);
        }
        return jSONObject2;
    }
}
