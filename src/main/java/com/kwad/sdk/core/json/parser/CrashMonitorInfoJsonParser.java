/*
 * Converts a MonitorReport to and from JSON through its one nested monitorConfig, which parses
 * itself via its own parseJson and is written back through JsonUtils.putModel. Both JsonParser
 * entry points cast the generic JsonModel to MonitorReport, so passing any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorReport;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CrashMonitorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseCrashMonitorFields((MonitorReport) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toCrashMonitorJson((MonitorReport) model, json);
    }

    private static void parseCrashMonitorFields(MonitorReport monitorReport, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh MonitorConfig replaces any earlier one before reading. The field is therefore
        // set after every non-null parse, even when the nested object is missing and optJSONObject
        // hands null to parseJson.
        monitorReport.monitorConfig = new MonitorConfig();
        monitorReport.monitorConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 158)));
    }

    private static JSONObject toCrashMonitorJson(MonitorReport monitorReport, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 231), monitorReport.monitorConfig);
        return json;
    }
}
