/*
 * Converts AdInfo.AdFeedInfo between a JSONObject and its two int fields, sound type and auto-play
 * type. parseJson and toJson cast the JsonModel and delegate to readFrom and writeTo. Zero values
 * are left out on write, and this still round-trips because optInt reads a missing key back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    private static void readFrom(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        // A null source leaves both fields untouched. A missing key yields 0 for either field.
        if (jSONObject != null) {
            adFeedInfo.videoSoundType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 191));
            adFeedInfo.videoAutoPlayType = jSONObject.optInt(StringDecoder.decode(new byte[0], 130));
        }
    }

    private static JSONObject writeTo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        // Writes into the caller's object when one is supplied, otherwise into a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = adFeedInfo.videoSoundType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 23), i);
        }
        int autoPlayType = adFeedInfo.videoAutoPlayType;
        // Uses the same zero-skip rule as the sound type. For example, 1 is written and 0 is
        // omitted.
        if (autoPlayType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 74), autoPlayType);
        }
        return jSONObject;
    }
}
