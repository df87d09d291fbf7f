/*
 * Converts AdMatrixInfo.ActivityMiddlePageInfo to and from JSON, carrying its single showHeaderBar
 * flag. The JsonParser entry points cast the generic model and hand it to the private parse and
 * serialize helpers, so passing any other JsonModel subtype throws ClassCastException.
 * Serialization writes the flag only when it is true, and optBoolean returns false for a missing
 * key, so a false flag is restored without being stored.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jsonObject);
    }

    private static void parse(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jsonObject) {
        // A null source returns early and leaves the model's current flag unchanged rather than
        // resetting it.
        if (jsonObject == null) {
            return;
        }
        activityMiddlePageInfo.showHeaderBar = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 117));
    }

    private static JSONObject serialize(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 255), activityMiddlePageInfo.showHeaderBar);
        }
        return jsonObject;
    }
}
