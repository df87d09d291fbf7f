/*
 * Converts an AdMatrixInfo.SplashSlideInfo to and from JSON: its title, subtitle, style,
 * conversion distance and nested download texts. parseJson and toJson cast the model and call
 * static helpers. Reading needs a non-null JSON, and writing creates one when given null. Empty
 * strings and zero numbers are omitted on write, and they read back as empty or zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashSlideParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readSlideFields((AdMatrixInfo.SplashSlideInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeSlideFields((AdMatrixInfo.SplashSlideInfo) model, json);
    }

    private static void readSlideFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json != null) {
            splashSlideInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 38));
            // a JSON null comes back as the text "null"
            if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
                // Using an empty string here makes a JSON null read the same as a missing key.
                splashSlideInfo.title = "";
            }
            splashSlideInfo.subtitle = json.optString(StringDecryptKt.decryptString(new byte[]{}, 53));
            if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
                splashSlideInfo.subtitle = "";
            }
            splashSlideInfo.style = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 147));
            // A missing convertDistance reads as 0. downloadTexts is then always replaced by a new
            // DownloadTexts, which receives null from optJSONObject when the nested object is
            // absent.
            splashSlideInfo.convertDistance = json.optInt(StringDecoder.decode(new byte[]{}, 95));
            (splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts())
                    .parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 189)));
        }
    }

    private static JSONObject writeSlideFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped, so either one reads back as an empty string.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 177), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), splashSlideInfo.convertDistance);
        }
        // The nested download texts go to putModel on every call, with no empty check here.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 12), splashSlideInfo.downloadTexts);
        return json;
    }
}
