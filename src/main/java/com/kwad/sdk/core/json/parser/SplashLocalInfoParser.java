/*
 * Converts the time and count pair of a SplashLocalInfo to and from JSON. parseJson and toJson
 * cast the model and delegate to static helpers. A null JSON is ignored on read and replaced by a
 * new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashLocalInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readLocalFields((SplashLocalInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeLocalFields((SplashLocalInfo) model, json);
    }

    private static void readLocalFields(SplashLocalInfo localInfo, JSONObject json) {
        if (json != null) {
            // optLong and optInt give 0 for a missing key, which matches the writer leaving out
            // zero values.
            localInfo.time = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 168));
            localInfo.count = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 36));
        }
    }

    private static JSONObject writeLocalFields(SplashLocalInfo localInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A time or count of 0 is skipped, so an unset model adds no keys at all.
        if (localInfo.time != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 167), localInfo.time);
        }
        if (localInfo.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), localInfo.count);
        }
        return json;
    }
}
