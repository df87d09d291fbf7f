/*
 * Maps a LiveStatusParam to and from JSON: a status, watch and like counts, two durations, and
 * display strings for the two counts. Both interface methods cast the model and delegate to a
 * private reader or writer. The reader takes numbers with optInt or optLong, which fall back to 0,
 * and takes strings with optString, turning the "null" text into "". The writer emits a key only
 * for non-zero numbers and non-empty strings. Each key is computed at call time by
 * StringDecoder.decode or StringDecryptKt.decryptString, and the reader and writer make separate
 * calls for each field.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class LiveInfoJsonConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        applyLiveInfoJson((LiveStatusParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildLiveInfoJson((LiveStatusParam) model, jsonObject);
    }

    private static void applyLiveInfoJson(LiveStatusParam liveStatusParam, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt truncates non-integer numbers and parses numeric strings, so a stored 12.7
            // reads as 12 and "5" reads as 5.
            liveStatusParam.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 231));
            // Read as a long, so values above Integer.MAX_VALUE (2147483647) are kept instead of
            // being cut down.
            liveStatusParam.totalWatchingDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 42));
            liveStatusParam.watchingUserCount = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 203));
            liveStatusParam.displayWatchingUserCount = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 223));
            // Converts the "null" text that optString returns for JSONObject.NULL into "", as is
            // done for the other display string below.
            if (JSONObject.NULL.toString().equals(liveStatusParam.displayWatchingUserCount)) {
                liveStatusParam.displayWatchingUserCount = "";
            }
            liveStatusParam.liveDuration = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 92));
            liveStatusParam.likeUserCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 49));
            liveStatusParam.displayLikeUserCount = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 237));
            if (JSONObject.NULL.toString().equals(liveStatusParam.displayLikeUserCount)) {
                liveStatusParam.displayLikeUserCount = "";
            }
        }
    }

    private static JSONObject buildLiveInfoJson(LiveStatusParam liveStatusParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is not written. Because a missing key parses back to 0, the round trip
        // still ends at 0.
        if (liveStatusParam.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 60), liveStatusParam.status);
        }
        if (liveStatusParam.totalWatchingDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), liveStatusParam.totalWatchingDuration);
        }
        if (liveStatusParam.watchingUserCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), liveStatusParam.watchingUserCount);
        }
        // An empty and a null display string are both left out of the output, and both read back
        // as "".
        String str = liveStatusParam.displayWatchingUserCount;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 157), liveStatusParam.displayWatchingUserCount);
        }
        if (liveStatusParam.liveDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 208), liveStatusParam.liveDuration);
        }
        if (liveStatusParam.likeUserCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 55), liveStatusParam.likeUserCount);
        }
        String str2 = liveStatusParam.displayLikeUserCount;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), liveStatusParam.displayLikeUserCount);
        }
        return jSONObject;
    }
}
