/*
 * Stores and restores a DailyShowCounter, made of a lastTime value and a showCount, as JSON. The
 * JsonParser methods cast the generic model and call private helpers, and parse and serialize
 * build each key from the same decode call and argument, so written entries are read back under
 * the same names. Zero values are not written, and optLong and optInt return 0 for absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialDataInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((DailyShowCounter) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((DailyShowCounter) jsonModel, jsonObject);
    }

    private static void parse(DailyShowCounter dailyShowCounter, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        dailyShowCounter.lastTime = jsonObject.optLong(StringDecoder.decode(new byte[0], 78));
        dailyShowCounter.showCount = jsonObject.optInt(StringDecoder.decode(new byte[0], 198));
    }

    private static JSONObject serialize(DailyShowCounter dailyShowCounter, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Because zeros are skipped, a counter with lastTime 0 and showCount 0 serializes to an
        // empty object, and that object parses back to the same state.
        if (dailyShowCounter.lastTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 78), dailyShowCounter.lastTime);
        }
        if (dailyShowCounter.showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 198), dailyShowCounter.showCount);
        }
        return jsonObject;
    }
}
