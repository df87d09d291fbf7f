/*
 * Converts a SplashWebMonitorInfo between a JSONObject and the model. The model holds three
 * strings (event, url, sceneId), two ints (status, timeType) and one long (durationMs). The
 * JsonParser overrides cast the generic model and delegate. Missing strings parse to "" and
 * missing numbers to zero. On output, empty strings and zero numbers are left out, so a real zero
 * and an absent field look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonParser {

    /**
     * With null input every field keeps its previous value.
     */
    private static void parseJson(final SplashWebMonitorInfo splashWebMonitorInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        splashWebMonitorInfo.event = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 100));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        // optInt returns 0 for a missing or non-numeric status, which is also the value toJson
        // treats as absent.
        splashWebMonitorInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 212));
        splashWebMonitorInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        // sceneId gets the same "null"-to-empty handling as event and url.
        splashWebMonitorInfo.sceneId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        // optLong gives 0L when the key is missing, so an unreported duration cannot be told apart
        // from one of zero milliseconds.
        splashWebMonitorInfo.durationMs = jsonObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 41));
        splashWebMonitorInfo.timeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 128));
    }

    /**
     * The given object is reused and returned; a new one is made only when it is null.
     */
    private static JSONObject toJson(final SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 115), splashWebMonitorInfo.event);
        }
        // For example, status 0 with durationMs 1500 writes the duration but no status entry.
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 108), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 163), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 2), splashWebMonitorInfo.sceneId);
        }
        // A negative duration is non-zero and is still written.
        if (splashWebMonitorInfo.durationMs != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 235), splashWebMonitorInfo.durationMs);
        }
        // timeType follows the same rule, so a timeType of 0 is never written.
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 121), splashWebMonitorInfo.timeType);
        }
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        parseJson((SplashWebMonitorInfo)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((SplashWebMonitorInfo)json, object);
    }

}
