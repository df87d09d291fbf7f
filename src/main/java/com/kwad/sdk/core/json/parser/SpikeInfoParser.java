/*
 * Maps an AdProductInfo.SpikeInfo to and from JSON: a long end time and two int stock counts, sold
 * and original. parseJson and toJson cast the model and delegate to private static helpers.
 * Reading falls back to 0 for any missing key, and writing omits any field that equals 0. A
 * parsed-then-written object therefore never carries explicit zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SpikeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.json.parser.SpikeInfoParser.parseFields((AdProductInfo.SpikeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.SpikeInfoParser.writeFields((AdProductInfo.SpikeInfo) model, json);
    }

    private static void parseFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit value; the two stock counts below use optInt and so land
        // in int range.
        spikeInfo.endTime = json.optLong(StringDecoder.decode(new byte[]{}, 23));
        spikeInfo.soldStock = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 37));
        spikeInfo.originalStock = json.optInt(StringDecoder.decode(new byte[]{}, 168));
    }

    private static JSONObject writeFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero endTime means unset and produces no key; the reader restores it as 0.
        if (spikeInfo.endTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 73), spikeInfo.endTime);
        }
        // A soldStock of 0, for instance nothing sold yet, is likewise left out rather than
        // written as 0.
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 216), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 148), spikeInfo.originalStock);
        }
        return json;
    }
}
