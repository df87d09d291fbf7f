/*
 * Maps KGeoInfo's latitude, longitude, range and rate between the model and a JSON object.
 * parseJson reads all four fields. toJson writes only the nonzero ones into the caller's object,
 * or into a fresh one when that is null, and returns it. Both public methods cast the JsonModel to
 * KGeoInfo first.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class KGeoInfoJsonAdapter implements JsonParser {

    private static void fromJson(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent coordinate
        // becomes NaN. The two integer fields default to 0 instead.
        kGeoInfo.latitude = jsonObject.optDouble( StringDecoder.decode(new byte[]{}, 26));
        kGeoInfo.longitude = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 82));
        kGeoInfo.range = jsonObject.optInt( StringDecryptKt.decryptString(new byte[]{}, 178));
        kGeoInfo.rate = jsonObject.optInt(StringDecryptKt.decryptString( new byte[]{}, 247));
    }

    private static JSONObject toJson(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        // NaN compares unequal to 0.0, so a coordinate parsed as NaN passes this check and is
        // handed to putValue.
        if (kGeoInfo.latitude != 0.0d) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 23), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0d) {
            JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 193), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 76), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 245),kGeoInfo.rate);
        }
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((KGeoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((KGeoInfo) jsonModel, jsonObject);
    }

}
