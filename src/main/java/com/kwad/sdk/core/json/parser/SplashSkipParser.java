/*
 * Reads and writes the skip countdown seconds of a SplashSkipViewModel as one JSON integer.
 * parseJson and toJson cast the model and delegate to static helpers. A null JSON is ignored on
 * read and replaced by a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashSkipParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readSkipFields((SplashSkipViewModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeSkipFields((SplashSkipViewModel) model, json);
    }

    private static void readSkipFields(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json != null) {
            // A missing or non-numeric value sets skipSecond to 0.
            splashSkipViewModel.skipSecond = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 124));
        }
    }

    private static JSONObject writeSkipFields(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted from the output, and a missing key reads back as 0 anyway.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 87), splashSkipViewModel.skipSecond);
        }
        return json;
    }
}
