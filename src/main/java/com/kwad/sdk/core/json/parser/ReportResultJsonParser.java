/*
 * Maps a report outcome, made of two integers (status and code) and three texts (url, title and
 * message), between ReportResult and a JSONObject. Each public method casts the model and calls
 * its own private worker. Reading overwrites all five fields with the stored values or the
 * org.json defaults. Writing leaves out zeros and null or empty strings, and returns the given
 * object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.g.ReportResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads and writes {@link ReportResult} fields from and to JSON.
 * A literal "null" string is read as empty; empty strings and zero numbers are not written.
 */
public final class ReportResultJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseReportResult((ReportResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return reportResultToJson((ReportResult) model, json);
    }

    /**
     * A null object returns at once and keeps the current values. Otherwise all five fields are
     * replaced, and missing keys give 0 or empty.
     */
    private static void parseReportResult(ReportResult reportResult, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt turns a missing or non-numeric value into 0, so a report without a status cannot
        // be told apart from one whose status is 0.
        reportResult.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 21));
        reportResult.code = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 57));
        reportResult.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 244));
        // A JSON null read through optString can arrive as the text "null", so it is blanked here,
        // and the same is done for title and message.
        if (JSONObject.NULL.toString().equals(reportResult.url)) {
            reportResult.url = "";
        }
        reportResult.title = json.optString(StringDecryptKt.decryptString(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(reportResult.title)) {
            reportResult.title = "";
        }
        reportResult.message = json.optString(StringDecryptKt.decryptString(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(reportResult.message)) {
            reportResult.message = "";
        }
    }

    /**
     * Example: status 2, code 0, all strings empty and json null gives a new object holding only
     * the status entry.
     */
    private static JSONObject reportResultToJson(ReportResult reportResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (reportResult.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), reportResult.status);
        }
        if (reportResult.code != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 135), reportResult.code);
        }
        if (!(reportResult.url == null || reportResult.url.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 40), reportResult.url);
        }
        if (!(reportResult.title == null || reportResult.title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), reportResult.title);
        }
        if (!(reportResult.message == null || reportResult.message.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 24), reportResult.message);
        }
        return json;
    }
}
