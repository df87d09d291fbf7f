/*
 * Moves the nested interaction block of an AdMatrixInfo.SplashInfo in and out of JSON by handing
 * the sub-object to AdMatrixInfo.AdInteractionInfo. parseJson and toJson cast the model and
 * delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashInteractionParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readInteractionInfo((AdMatrixInfo.SplashInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeInteractionInfo((AdMatrixInfo.SplashInfo) model, json);
    }

    private static void readInteractionInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
        // A non-null JSON always replaces interactionInfo with a new instance, even when the
        // nested key is missing. In that case optJSONObject hands null to the new instance's
        // parseJson.
        if (json != null) {
            (splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo())
                    .parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 243)));
        }
    }

    private static JSONObject writeInteractionInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 143), splashInfo.interactionInfo);
        return json;
    }
}
