/*
 * Copies an AdStyleInfo between a JSONObject and its fields: five nested info objects, one string
 * and one boolean. The public methods cast the b_2 argument and pass it to the static reader a or
 * writer b. Reading builds a fresh instance of each nested object and fills it from the matching
 * sub-object. Writing emits the nested objects through z.a and adds the string only when it is
 * non-empty and the boolean only when it is true.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class at implements d_2 {
    @Override
    public void a(b_2 obj, JSONObject json) {
        a((AdStyleInfo) obj, json);
    }

    @Override
    public JSONObject b(b_2 obj, JSONObject json) {
        return b((AdStyleInfo) obj, json);
    }

    private static void a(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json != null) {
            // Each parse replaces all five nested objects with new instances, so nothing from a
            // previous parse survives in them.
            adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
            adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[0], 136)));
            adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
            adStyleInfo.playEndInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 228)));
            adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
            adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 127)));
            adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
            adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 199)));
            adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
            adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[0], 154)));
            // optString returns "" for a missing key, but for an explicit JSON null it returns the
            // text "null".
            adStyleInfo.playableExtraData = json.optString(StringDecoder.decode(new byte[0], 183));
            // JSONObject.NULL.toString() is "null", so {"key": null} ends up as "" instead of the
            // four-letter word.
            if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
                adStyleInfo.playableExtraData = "";
            }
            adStyleInfo.slideClick = json.optBoolean(StringDecoder.decode(new byte[0], 173));
        }
    }

    private static JSONObject b(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.z.a(json, StringDecoder.decode(new byte[0], 194), adStyleInfo.playDetailInfo);
        com.kwad.sdk.utils.z.a(json, StringDecryptKt.decryptString(new byte[0], 35), adStyleInfo.playEndInfo);
        com.kwad.sdk.utils.z.a(json, StringDecryptKt.decryptString(new byte[0], 25), adStyleInfo.feedAdInfo);
        com.kwad.sdk.utils.z.a(json, StringDecryptKt.decryptString(new byte[0], 158), adStyleInfo.adBrowseInfo);
        com.kwad.sdk.utils.z.a(json, StringDecryptKt.decryptString(new byte[0], 46), adStyleInfo.extraDisplayInfo);
        // Null and "" are both left out, so an empty string read from a JSON null is not written
        // back.
        if (!(adStyleInfo.playableExtraData == null || adStyleInfo.playableExtraData.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[0], 190), adStyleInfo.playableExtraData);
        }
        // Only true is written; a missing key reads back as false through optBoolean.
        if (adStyleInfo.slideClick) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 230), adStyleInfo.slideClick);
        }
        return json;
    }
}
