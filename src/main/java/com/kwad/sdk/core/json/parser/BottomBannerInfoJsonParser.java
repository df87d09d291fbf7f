/*
 * Reads and writes the two integer fields of AdMatrixInfo.BottomBannerInfo through JSON keys
 * produced by the string decoders, with parseJson and toJson casting the generic model before
 * delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class BottomBannerInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    private static void readFields(AdMatrixInfo.BottomBannerInfo model, JSONObject json) {
        // A null object leaves both fields untouched; otherwise a missing or non-numeric key sets
        // the field to 0.
        if (json == null) {
            return;
        }

        model.bannerSizeType = json.optInt(StringDecryptKt.decryptString(new byte[]{},12));
        model.bannerAdType = json.optInt(StringDecryptKt.decryptString(new byte[]{},25));
    }

    private static JSONObject writeFields(AdMatrixInfo.BottomBannerInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero matches what a read of a missing key returns, so leaving it out loses nothing on a
        // round trip; for example, a size type of 0 produces no entry and reads back as 0.
        if (model.bannerSizeType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},217), model.bannerSizeType);
        }
        if (model.bannerAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},78), model.bannerAdType);
        }
        return json;
    }
}
