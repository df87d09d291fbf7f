/*
 * Maps RewardWebViewInfo to and from JSON: five strings, one long and two ints. Parsing turns
 * absent keys into "" or 0. Writing emits only non-empty strings and nonzero numbers, so the
 * output holds just the fields that are set. Re-parsing it restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardWebViewParser implements JsonParser {

    /**
     * A null json returns early and keeps the existing field values.
     */
    private static void parseInfo(RewardWebViewInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // This pattern repeats for each string field. optString's "null" text for a JSON null is
        // stored as "", the same as a missing key.
        info.event = json.optString(StringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(info.event)) {
            info.event = "";
        }
        info.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 51));
        info.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.source = json.optString(StringDecoder.decode(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(info.source)) {
            info.source = "";
        }
        info.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(info.sceneId)) {
            info.sceneId = "";
        }
        info.pageType = json.optString(StringDecryptKt.decryptString(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(info.pageType)) {
            info.pageType = "";
        }
        // optLong and optInt return 0 for an absent key, and toJsonInfo skips 0.
        info.durationMs = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 197));
        info.timeType = json.optInt(StringDecoder.decode(new byte[]{}, 153));
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((RewardWebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonInfo((RewardWebViewInfo) model, json);
    }

    /**
     * Every field is conditional, so an info with all fields at their defaults yields an object
     * with no keys added.
     */
    private static JSONObject toJsonInfo(RewardWebViewInfo infomodel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (infomodel.event != null && !infomodel.event.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 145), infomodel.event);
        }
        if (infomodel.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 210), infomodel.status);
        }
        if (infomodel.url != null && !infomodel.url.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 138), infomodel.url);
        }
        if (infomodel.source != null && !infomodel.source.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 196), infomodel.source);
        }
        if (infomodel.sceneId != null && !infomodel.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 214), infomodel.sceneId);
        }
        if (infomodel.pageType != null && !infomodel.pageType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), infomodel.pageType);
        }
        // durationMs is a long and is compared with 0L. It is written only when nonzero.
        if (infomodel.durationMs != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 32), infomodel.durationMs);
        }
        if (infomodel.timeType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 187), infomodel.timeType);
        }
        return json;
    }
}
