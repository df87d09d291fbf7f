/*
 * Reads and writes three boolean flags of a SplashStyleControl: disableShake, disableRotate and
 * disableSlide. The JsonParser overrides cast and delegate to the static helpers. Missing flags
 * parse as false, and only true flags are written. As a result, false and an absent key round-trip
 * identically.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonParser {

    private static void parseJson(final StatusInfo.SplashStyleControl splashStyleControl, final JSONObject jsonObject) {
        // A null jsonObject returns before any flag is assigned, so all three keep their current
        // values.
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing or its value is not a boolean.
        splashStyleControl.disableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 180));
        splashStyleControl.disableRotate = jsonObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 10));
        splashStyleControl.disableSlide = jsonObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 104));
    }

    /**
     * When a fresh object is created here and every flag is false, the returned object is empty.
     */
    private static JSONObject toJson(final StatusInfo.SplashStyleControl splashStyleControl, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // Only true flags are written. For example, disableShake true with the other two false
        // gives one entry.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 130), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 84), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 98), splashStyleControl.disableSlide);
        }
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        parseJson((StatusInfo.SplashStyleControl)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((StatusInfo.SplashStyleControl)json, object);
    }

}
