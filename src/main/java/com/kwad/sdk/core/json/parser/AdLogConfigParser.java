/*
 * Copies the five settings of an AdLogConfig between the model's fields and a JSONObject, in both
 * directions. toJson and parseJson cast the generic model and hand it to writeFields or
 * parseFields. Each key comes from a decoding call made at the point of use. Writing leaves out
 * the two flags when they are false. Reading sets every field and falls back to defaults for the
 * numeric ones when a key is missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.queue.AdLogConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogConfigParser implements JsonParser {
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed in.
        return writeFields((AdLogConfig) model, json);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdLogConfig) model, json);
    }

    /**
     * A null target gets a fresh object, so callers may pass null and must use the return value.
     */
    private static JSONObject writeFields(AdLogConfig adLogConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enabled = adLogConfig.enabled;
        // Only true is written; a missing key reads as false through optBoolean.
        if (enabled) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 126), enabled);
        }
        // Unlike the flags, the numbers are written even when zero, so a stored zero is kept
        // instead of being replaced by the reader's fallback.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), adLogConfig.batchSize);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), adLogConfig.interval);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), adLogConfig.maxCount);
        boolean retryEnabled = adLogConfig.retryEnabled;
        if (retryEnabled) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 100), retryEnabled);
        }
        return json;
    }

    private static void parseFields(AdLogConfig adLogConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogConfig.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 201));
        // When the key is absent or not numeric, optInt falls back to a default that is itself
        // parsed from a decoded string on every call.
        adLogConfig.batchSize = json.optInt(StringDecoder.decode(new byte[]{}, 26), JsonUtils.parseInteger(StringDecryptKt.decrypt(new byte[]{}, 78)).intValue());
        adLogConfig.interval = json.optLong(StringDecoder.decode(new byte[]{}, 25), JsonUtils.parseLong(StringDecryptKt.decrypt(new byte[]{}, 103)).longValue());
        adLogConfig.maxCount = json.optInt(StringDecoder.decode(new byte[]{}, 237), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 66)).intValue());
        adLogConfig.retryEnabled = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 110));
    }
}
