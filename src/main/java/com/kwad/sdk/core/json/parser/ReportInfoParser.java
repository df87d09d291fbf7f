/*
 * Maps a ReportStats.ReportInfo, which holds two int counters, to and from a JSONObject. Reading
 * takes 0 for either missing key, and writing leaves out any counter that is 0. So an all-zero
 * model gives an empty new object, or leaves a passed-in object untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportStats;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser {
    /**
     * Does nothing when json is null, so the current counts are kept.
     */
    private static void readFields(ReportStats.ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        reportInfo.count = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 208));
        reportInfo.total = json.optInt(StringDecoder.decode(new byte[]{}, 159));
    }

    /**
     * Returns the caller's object when one is given, and a new one otherwise.
     */
    private static JSONObject writeFields(ReportStats.ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (reportInfo.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 4), reportInfo.count);
        }
        if (reportInfo.total != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), reportInfo.total);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ReportStats.ReportInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ReportStats.ReportInfo) jsonModel, json);
    }
}
