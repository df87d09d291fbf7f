/*
 * Maps a ThreadConfig to and from a JSONObject. The config carries a pool name and ten numeric
 * settings: core and maximum pool size, queue size, priority, keep-alive time, timeout, interval,
 * sample rate, delay and max count. The JsonParser entry points cast the model and delegate to two
 * private static helpers. Serialization leaves out a null or empty name and any number equal to 0.
 * Parsing reads every field and uses the optInt and optLong default of 0 when a key is missing, so
 * a parsed config has every field set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser {
    private static JSONObject toJsonThreadConfig(ThreadConfig threadConfig, JSONObject jSONObject) {
        // When the caller passes an object it is filled in place, and nothing here removes keys it
        // already holds.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (threadConfig.poolName != null && !threadConfig.poolName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 249), threadConfig.poolName);
        }
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 207), threadConfig.corePoolSize);
        }
        if (threadConfig.maxPoolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), threadConfig.maxPoolSize);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 13), threadConfig.queueSize);
        }
        // Priority is skipped at 0 like the other numbers, so an explicit priority of 0 cannot be
        // told apart from a missing one.
        if (threadConfig.priority != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 210), threadConfig.priority);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), threadConfig.keepAliveTime);
        }
        if (threadConfig.timeout != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 36), threadConfig.timeout);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 74), threadConfig.interval);
        }
        if (threadConfig.sampleRate != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 67), threadConfig.sampleRate);
        }
        if (threadConfig.delay != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 129), threadConfig.delay);
        }
        if (threadConfig.maxCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 41), threadConfig.maxCount);
        }
        return jSONObject;
    }

    private static void parseThreadConfig(ThreadConfig threadConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A JSON null pool name arrives from optString as "null" and is stored as an empty string.
        threadConfig.poolName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
            threadConfig.poolName = "";
        }
        // The sizes, priority, sample rate and max count are read as int. Keep-alive time,
        // timeout, interval and delay are read as long. A missing or non-numeric key yields 0.
        threadConfig.corePoolSize = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 17));
        threadConfig.maxPoolSize = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 8));
        threadConfig.queueSize = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 44));
        threadConfig.priority = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 133));
        threadConfig.keepAliveTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 71));
        threadConfig.timeout = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 153));
        threadConfig.interval = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 55));
        threadConfig.sampleRate = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 198));
        threadConfig.delay = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 6));
        threadConfig.maxCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 56));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseThreadConfig((ThreadConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonThreadConfig((ThreadConfig) jsonModel, jSONObject);
    }
}
