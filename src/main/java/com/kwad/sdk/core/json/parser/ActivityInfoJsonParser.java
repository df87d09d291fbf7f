/*
 * Maps an ActivityInfo model to and from JSON using two integer fields. parseJson fills the model
 * from an incoming object. toJson writes the non-zero fields into a supplied or newly created
 * object and returns that object. Both methods cast the generic JsonModel first, so any other
 * model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ActivityInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ActivityInfo activityInfo = (ActivityInfo) jsonModel;
        // A null source leaves every field of the model as it was rather than resetting it to
        // zero.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value is not numeric, so 0 also means "not
        // set".
        activityInfo.actTypeId = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 178));
        activityInfo.sceneTypeId = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 173));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ActivityInfo activityInfo = (ActivityInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped so that an unset field produces no key, and optInt's default reads a
        // missing key back as 0.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 8), activityInfo.sceneTypeId);
        }
        return jSONObject;
    }
}
