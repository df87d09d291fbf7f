/*
 * Copies the four splash end-card settings of an AdMatrixInfo.SplashEndCardTKInfo between the
 * model and a JSONObject, in both directions. parseJson and toJson only cast the generic model and
 * hand off to two private static helpers, so passing any other model type fails with a
 * ClassCastException. Reading leaves the model untouched when the JSON is null. Writing creates a
 * fresh JSONObject in that case; otherwise it adds keys into the caller's object and returns that
 * same object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashEndCardTkParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readEndCardFields((AdMatrixInfo.SplashEndCardTKInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeEndCardFields((AdMatrixInfo.SplashEndCardTKInfo) model, json);
    }

    private static void readEndCardFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json != null) {
            // default values are kept as encoded strings and parsed here
            splashEndCardTKInfo.endCardCountDaily = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 228),
                    JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 84)).intValue());
            splashEndCardTKInfo.endCardShowSecond = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 248),
                    JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 76)).intValue());
            splashEndCardTKInfo.endCardFullScreenClick = json.optBoolean(StringDecoder.decode(new byte[]{}, 147),
                    new Boolean(StringDecryptKt.decryptString(new byte[]{}, 103)).booleanValue());
            splashEndCardTKInfo.endCardShowCountDown = json.optBoolean(StringDecoder.decode(new byte[]{}, 234),
                    new Boolean(StringDecoder.decode(new byte[]{}, 223)).booleanValue());
        }
    }

    private static JSONObject writeEndCardFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // All four fields are written whatever their value, so zeros and false flags appear in the
        // output.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 90), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 55), splashEndCardTKInfo.endCardShowCountDown);
        return json;
    }
}
