/*
 * Maps a CloseCountdown.Result to and from a JSONObject with two integer fields, type and status.
 * toJson fills the given object, or a new one when it is null, and parseJson copies the values
 * back into the result. Both public methods only cast the model and delegate to a private static
 * helper, so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.tkbridge.CloseCountdown;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdConfigParser implements JsonParser {
    private static JSONObject toJsonAdFeatureConfig(CloseCountdown.Result result, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset: a field equal to 0 is left out, and on parse a missing key yields
        // 0 from optInt.
        if (result.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 183), result.type);
        }
        if (result.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 76), result.status);
        }
        return jSONObject;
    }

    private static void parseAdFeatureConfig(CloseCountdown.Result result, JSONObject jSONObject) {
        // A null object leaves the result's fields unchanged instead of resetting them.
        if (jSONObject == null) {
            return;
        }
        result.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 163));
        result.status = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 5));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdFeatureConfig((CloseCountdown.Result) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdFeatureConfig((CloseCountdown.Result) jsonModel, jSONObject);
    }
}
