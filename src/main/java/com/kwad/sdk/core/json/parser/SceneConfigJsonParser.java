/*
 * Reads and writes a frequency record, made of a show count and a last show time, as JSON for the
 * JsonParser interface. Both directions use the same decoding calls for their keys. Zero values
 * are dropped on write, so a missing key and a zero read back the same way through optInt and
 * optLong.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.frequency.FrequencyRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SceneConfigJsonParser implements JsonParser {
    private static void parseFields(FrequencyRecord frequencyRecord, JSONObject json) {
        // A null source leaves the record's current values untouched.
        if (json == null) {
            return;
        }
        frequencyRecord.showCount = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 125));
        frequencyRecord.lastShowTime = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 196));
    }

    // Only non-default values are written.
    private static JSONObject writeFields(FrequencyRecord frequencyRecord, JSONObject json) {
        // A null target makes the method build and return a new object.
        if (json == null) {
            json = new JSONObject();
        }
        int showCount = frequencyRecord.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 125), showCount);
        }
        long lastShowTime = frequencyRecord.lastShowTime;
        if (lastShowTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 196), lastShowTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FrequencyRecord) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FrequencyRecord) model, json);
    }
}
