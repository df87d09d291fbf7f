/*
 * Converts the name and value strings of a ReportItem to and from a JSONObject. The JsonParser
 * overrides cast the model and delegate. Missing or JSON-null entries parse to empty strings, and
 * empty or null strings are omitted on output, so "" and an absent key are treated the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.event.ReportItem;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NamedItemParser implements JsonParser {

    /**
     * With null input, name and value keep their previous contents.
     */
    private static void parseJson(final ReportItem reportItem, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for an absent key, and the check below turns a JSON null's "null"
        // into "".
        reportItem.name = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 10));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(reportItem.name)) {
            reportItem.name = "";
        }
        reportItem.value = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(reportItem.value)) {
            reportItem.value = "";
        }
    }

    private static JSONObject toJson(final ReportItem reportItem, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // For example, name "a" with value null serializes to a single entry for the name.
        if (reportItem.name != null && !reportItem.name.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 172), reportItem.name);
        }
        if (reportItem.value != null && !reportItem.value.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 230), reportItem.value);
        }
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        // Any model that is not a ReportItem makes this cast throw ClassCastException.
        parseJson((ReportItem)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((ReportItem)json, object);
    }

}
