/*
 * Converts a FeedWebViewInfo model to and from JSON: three string fields, a long duration and an
 * int time type. parseJson reads each field with org.json's opt getters and turns JSON nulls into
 * empty strings. toJson writes only the fields that differ from their defaults into the given or a
 * fresh object and returns that same object. The cast happens before any null check, so a wrong
 * model type fails even when the JSON is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class FeedWebViewInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        FeedWebViewInfo feedWebViewInfo = (FeedWebViewInfo) jsonModel;
        // Returning early keeps the model's existing values when there is nothing to read.
        if (jSONObject == null) {
            return;
        }
        // For a JSON null value optString returns the text "null"; the check below turns that, and
        // a literal "null" string, into "".
        feedWebViewInfo.event = jSONObject.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = "";
        }
        feedWebViewInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = "";
        }
        feedWebViewInfo.sceneId = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = "";
        }
        // optLong also accepts a numeric string, and falls back to 0 when the key is missing or
        // cannot be parsed.
        feedWebViewInfo.durationMs = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 176));
        feedWebViewInfo.timeType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 26));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        FeedWebViewInfo feedWebViewInfo = (FeedWebViewInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both omitted, so an empty field and a missing one serialize
        // the same way.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 40), feedWebViewInfo.event);
        }
        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), feedWebViewInfo.url);
        }
        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 151), feedWebViewInfo.sceneId);
        }
        // A zero duration or time type is left out, and optLong and optInt read a missing key back
        // as 0.
        if (feedWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 230), feedWebViewInfo.durationMs);
        }
        if (feedWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 130), feedWebViewInfo.timeType);
        }
        return jSONObject;
    }
}
