/*
 * Converts a ReportHit to and from a JSONObject. parseJson reads two long ids, two ints and a
 * source string. toJson writes back only the fields that differ from what a missing key would read
 * as. Keys are produced at run time by decode calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportHit;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ReportHitParser implements JsonParser {
    /**
     * A null json returns at once and leaves the hit unchanged. Absent numeric keys read as 0, and
     * an absent source reads as "".
     */
    private static void readFields(ReportHit reportHit, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit id, where optInt would truncate values beyond the int
        // range.
        reportHit.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 111));
        reportHit.creativeId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 173));
        reportHit.score = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 68));
        reportHit.position = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 23));
        reportHit.source = json.optString(StringDecryptKt.decryptString(new byte[]{}, 208));
        // A JSON null source comes back from optString as "null" and is blanked to "".
        if (JSONObject.NULL.toString().equals(reportHit.source)) {
            reportHit.source = "";
        }
    }

    private static JSONObject writeFields(ReportHit reportHit, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero id is treated as unset and left out of the output.
        if (reportHit.llsid != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 43), reportHit.llsid);
        }
        if (reportHit.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 65), reportHit.creativeId);
        }
        if (reportHit.score != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 210), reportHit.score);
        }
        if (reportHit.position != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 144), reportHit.position);
        }
        String source = reportHit.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 185), reportHit.source);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ReportHit) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ReportHit) jsonModel, json);
    }
}
