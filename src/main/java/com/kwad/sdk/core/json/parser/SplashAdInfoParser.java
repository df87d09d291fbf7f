/*
 * Converts a StatusInfo.SplashAdInfo to and from JSON: an int daily show count plus a nested
 * SplashStyleControl model. parseJson and toJson cast the model and delegate to private static
 * helpers. The count defaults to 0 on read and is left out on write when 0. The nested model is
 * rebuilt on each read and always handed to putJsonModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.json.parser.SplashAdInfoParser.parseFields((StatusInfo.SplashAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.SplashAdInfoParser.writeFields((StatusInfo.SplashAdInfo) model, json);
    }

    private static void parseFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, so the count is 0 until the JSON
        // supplies one.
        splashAdInfo.dailyShowCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 4));
        // A new SplashStyleControl is created before parsing, so the field is replaced even when
        // the nested key is missing.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 6)));
    }

    private static JSONObject writeFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A dailyShowCount of 0 writes no key; reading that output back still gives 0.
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 52), splashAdInfo.dailyShowCount);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 73), splashAdInfo.splashStyleControl);
        return json;
    }
}
