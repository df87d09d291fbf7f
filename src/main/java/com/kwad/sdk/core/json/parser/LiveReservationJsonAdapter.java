/*
 * Reads and writes the two button titles of LiveReservationPlayEndInfo as JSON strings. fromJson
 * fills each title from its decoded key and uses a decoded fallback when the key is absent. toJson
 * copies both titles into the given object, or a new one, and returns it. parseJson and toJson
 * cast the generic model to this type before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class LiveReservationJsonAdapter implements JsonParser {

    private static void fromJson(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The two-argument optString returns the fallback when the key is missing, instead of the
        // empty string the one-argument form gives. Both fallbacks are decoded on every call, even
        // when the key is present.
        liveReservationPlayEndInfo.detailBtnTitle = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 139),
                new String( StringDecoder.decode(new byte[]{}, 214)));
        liveReservationPlayEndInfo.reservationBtnTitle = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 250),
                new String(StringDecoder.decode(new byte[]{}, 112)));
    }

    private static JSONObject toJson(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        // Unlike the numeric adapters, both titles are written with no zero or emptiness check.
        JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 188), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 40), liveReservationPlayEndInfo.reservationBtnTitle);
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }

}
