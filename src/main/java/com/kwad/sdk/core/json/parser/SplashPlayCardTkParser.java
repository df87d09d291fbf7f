/*
 * Carries the single timeout setting of AdMatrixInfo.SplashPlayCardTKInfo between the model and
 * JSON. parseJson and toJson cast the generic model and hand off to static helpers. On write, a
 * null JSON is replaced with a new object, which is returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashPlayCardTkParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readPlayCardFields((AdMatrixInfo.SplashPlayCardTKInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writePlayCardFields((AdMatrixInfo.SplashPlayCardTKInfo) model, json);
    }

    private static void readPlayCardFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        // Without the timeout key, or with a non-numeric value, tkTimeout takes the parsed default
        // rather than 0. A null JSON keeps the current value.
        if (json != null) {
            // the default timeout is kept as an encoded string and parsed here
            splashPlayCardTKInfo.tkTimeout = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 94),
                    JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 201)).intValue());
        }
    }

    private static JSONObject writePlayCardFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The timeout is always written, even when it is 0.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 49), splashPlayCardTKInfo.tkTimeout);
        return json;
    }
}
