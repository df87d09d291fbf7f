/*
 * Maps the single payload string of a ReportInfo to and from JSON through readFields and
 * writeFields, which parseJson and toJson call after casting the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ReportInfoParser2 implements JsonParser {
    /**
     * Ignores null input. Otherwise payload is set, and it is "" when the key is absent.
     */
    private static void readFields(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportInfo.payload = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 213));
        // Turns the "null" text that optString returns for a JSON null into "".
        if (JSONObject.NULL.toString().equals(reportInfo.payload)) {
            reportInfo.payload = "";
        }
    }

    /**
     * A null or empty payload writes nothing, so the returned object can be the unchanged input.
     */
    private static JSONObject writeFields(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = reportInfo.payload;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 47), reportInfo.payload);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFields((ReportInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((ReportInfo) model, jSONObject);
    }
}
