/*
 * Reads and writes the banner settings of an AdInfo.AdBannerInfo as JSON: the interface methods
 * cast the model and hand off to static helpers that map two int fields and one boolean to keys
 * returned by the decoder calls. Parsing falls back to 0 or false for absent keys, and building
 * omits those same default values, so a default field survives a round trip without ever appearing
 * in the JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdBannerInfoParser implements JsonParser {
    /**
     * The cast throws ClassCastException if any other kind of JsonModel is passed.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdInfo.AdBannerInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdInfo.AdBannerInfo) jsonModel, json);
    }

    private static void parseFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adBannerInfo.videoSoundType =
                json.optInt(StringDecoder.decryptString(new byte[]{}, 45));
        adBannerInfo.videoAutoPlayType =
                json.optInt(StringDecryptKt.decryptString(new byte[]{}, 43));
        adBannerInfo.isSupportCarousel =
                json.optBoolean(StringDecoder.decryptString(new byte[]{}, 32));
    }

    /**
     * Writes into the given object when there is one, so the caller's existing keys are kept;
     * otherwise a new object is made.
     */
    private static JSONObject buildJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int soundType = adBannerInfo.videoSoundType;
        if (soundType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 147), soundType);
        }
        int autoPlayType = adBannerInfo.videoAutoPlayType;
        if (autoPlayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 225), autoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 199), adBannerInfo.isSupportCarousel);
        }
        return json;
    }
}
