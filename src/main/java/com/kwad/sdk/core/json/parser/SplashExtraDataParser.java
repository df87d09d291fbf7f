/*
 * Maps the three splash gesture switches of SplashExtraDataImpl (shake, rotate and slide) to and
 * from a JSONObject. parseJson and toJson cast the model and delegate to static helpers. A null
 * JSON leaves the model unchanged on read and is replaced by a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readExtraFields((SplashExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeExtraFields((SplashExtraDataImpl) model, json);
    }

    private static void readExtraFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject json) {
        if (json != null) {
            // optBoolean yields false when a key is missing or holds anything other than a boolean
            // or the text true or false.
            splashExtraDataImpl.disableShake = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 110));
            splashExtraDataImpl.disableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 21));
            splashExtraDataImpl.disableSlide = json.optBoolean(StringDecoder.decode(new byte[]{}, 239));
        }
    }

    private static JSONObject writeExtraFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true flags are written. A false flag is left out, and the reader turns the missing
        // key back into false.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 141), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), splashExtraDataImpl.disableSlide);
        }
        return json;
    }
}
