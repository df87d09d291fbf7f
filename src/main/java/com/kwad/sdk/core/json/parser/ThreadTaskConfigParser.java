/*
 * Converts a ThreadTaskConfig, with a threshold, a max count and an interval, to and from JSON.
 * The two public methods cast the model and delegate. Writing skips each value equal to 0. Reading
 * sets all three from the object, with 0 for any missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadTaskConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ThreadTaskConfigParser implements JsonParser {
    private static JSONObject toJsonThreadTaskConfig(ThreadTaskConfig threadTaskConfig, JSONObject jSONObject) {
        // Passing null asks for a new object; a non-null one is filled in place and is also the
        // return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The threshold and max count are ints and the interval is a long. Each is written only
        // when it is non-zero.
        if (threadTaskConfig.threshold != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 241), threadTaskConfig.threshold);
        }
        if (threadTaskConfig.maxCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 40), threadTaskConfig.maxCount);
        }
        if (threadTaskConfig.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), threadTaskConfig.interval);
        }
        return jSONObject;
    }

    private static void parseThreadTaskConfig(ThreadTaskConfig threadTaskConfig, JSONObject jSONObject) {
        // A null object leaves the threshold, max count and interval as they were.
        if (jSONObject == null) {
            return;
        }
        threadTaskConfig.threshold = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 249));
        threadTaskConfig.maxCount = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 84));
        threadTaskConfig.interval = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 254));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseThreadTaskConfig((ThreadTaskConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonThreadTaskConfig((ThreadTaskConfig) jsonModel, jSONObject);
    }
}
