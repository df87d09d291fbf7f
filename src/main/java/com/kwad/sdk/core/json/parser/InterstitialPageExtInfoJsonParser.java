/*
 * Converts a DailyInterstitialCounter to and from JSON through its lastTime, showCount and
 * closeCount fields. parseJson and toJson cast the model and delegate to static helpers, and each
 * field uses the same key expression in both directions. When writing, any field equal to zero is
 * omitted, and since optLong and optInt default to 0 for missing keys, reading the output restores
 * those zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.record.DailyInterstitialCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialPageExtInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((DailyInterstitialCounter) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((DailyInterstitialCounter) jsonModel, jsonObject);
    }

    private static void parse(DailyInterstitialCounter dailyInterstitialCounter, JSONObject jsonObject) {
        // A null object leaves all three counters as they were instead of zeroing them.
        if (jsonObject == null) {
            return;
        }
        dailyInterstitialCounter.lastTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 170));
        dailyInterstitialCounter.showCount = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 106));
        // closeCount takes its key from StringDecoder while the other two use StringDecryptKt, and
        // serialize pairs the calls the same way.
        dailyInterstitialCounter.closeCount = jsonObject.optInt(StringDecoder.decode(new byte[0], 207));
    }

    private static JSONObject serialize(DailyInterstitialCounter dailyInterstitialCounter, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (dailyInterstitialCounter.lastTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 170), dailyInterstitialCounter.lastTime);
        }
        if (dailyInterstitialCounter.showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 106), dailyInterstitialCounter.showCount);
        }
        // For example, lastTime 0, showCount 2 and closeCount 0 write only the showCount entry.
        if (dailyInterstitialCounter.closeCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 207), dailyInterstitialCounter.closeCount);
        }
        return jsonObject;
    }
}
