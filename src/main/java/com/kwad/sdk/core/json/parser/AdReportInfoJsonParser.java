/*
 * Reads and writes the lastTime and reportType fields of an AdReportInfo as JSON. parseJson and
 * toJson cast the generic model and delegate to the private helpers, and the cast fails with
 * ClassCastException for other model types. Values equal to zero are left out when writing, and
 * optLong and optInt return 0 for a missing key, so an omitted field parses back to the same zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.install.popup.AdReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdReportInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((AdReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((AdReportInfo) jsonModel, jsonObject);
    }

    private static void parse(AdReportInfo adReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adReportInfo.lastTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 104));
        adReportInfo.reportType = jsonObject.optInt(StringDecoder.decode(new byte[0], 30));
    }

    private static JSONObject serialize(AdReportInfo adReportInfo, JSONObject jsonObject) {
        // A caller may pass null to get a fresh object; otherwise entries are added to the given
        // object, and that same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adReportInfo.lastTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 184), adReportInfo.lastTime);
        }
        if (adReportInfo.reportType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 8), adReportInfo.reportType);
        }
        return jsonObject;
    }
}
