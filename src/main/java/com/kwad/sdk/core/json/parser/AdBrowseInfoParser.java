/*
 * Copies the ad-browse settings (an enable flag, a duration and a reward description) between a
 * JSONObject and an AdStyleInfo.AdBrowseInfo. The public parseJson and toJson only cast the
 * generic model and hand off to the private static helpers, so passing any other JsonModel type
 * throws ClassCastException. Parsing overwrites all three fields, and missing keys give 0 or an
 * empty string. Writing skips values equal to those defaults, so a round trip keeps only
 * non-default data.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdBrowseInfoParser implements JsonParser {
    /**
     * A null json returns early and leaves the model's existing values untouched rather than
     * resetting them.
     */
    private static void parse(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adBrowseInfo.enableAdBrowse = json.optInt(StringDecryptKt.decryptString(new byte[0], 63));
        adBrowseInfo.adBrowseDuration = json.optInt(StringDecryptKt.decryptString(new byte[0], 193));
        adBrowseInfo.rewardDescription = json.optString(StringDecryptKt.decryptString(new byte[0], 187));
        // optString can yield the text "null" for an explicit JSON null, so that text is turned
        // into an empty string; a real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    /**
     * A non-null json is filled in place and returned, so callers can merge several models into
     * one object; null makes a fresh object.
     */
    private static JSONObject toJsonObject(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 119), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 161), adBrowseInfo.adBrowseDuration);
        }
        if (adBrowseInfo.rewardDescription != null && !adBrowseInfo.rewardDescription.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 163), adBrowseInfo.rewardDescription);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((AdStyleInfo.AdBrowseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((AdStyleInfo.AdBrowseInfo) model, json);
    }
}
