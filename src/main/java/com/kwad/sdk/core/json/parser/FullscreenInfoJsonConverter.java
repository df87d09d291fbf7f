/*
 * Reads and writes a ShowRecord's last show time and show count as JSON, with each field using one
 * key that both directions compute the same way. Parsing leaves the record unchanged for a null
 * object; otherwise optLong and optInt set missing or non-numeric values to 0. Building writes
 * only non-zero fields, so a record with both values at 0 becomes an empty object.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;

import com.kwad.components.ad.fullscreen.record.ShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class FullscreenInfoJsonConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        applyFullscreenInfoJson((ShowRecord) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildFullscreenInfoJson((ShowRecord) model, jsonObject);
    }

    private static void applyFullscreenInfoJson(ShowRecord showRecord, JSONObject jSONObject) {
        if (jSONObject != null) {
            showRecord.lastShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 248));
            showRecord.showCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 148));
        }
    }

    private static JSONObject buildFullscreenInfoJson(ShowRecord showRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero time counts as unset. Leaving it out loses nothing, because parsing restores 0
        // for the absent key.
        if (showRecord.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), showRecord.lastShowTime);
        }
        if (showRecord.showCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 148), showRecord.showCount);
        }
        return jSONObject;
    }
}
