/*
 * Copies the five bid fields of an AdBid between the model and a JSONObject. parseJson and toJson
 * cast the generic model and pass it to private static helpers. On read, the opt* getters fill
 * absent keys with 0 or an empty string. On write, numbers equal to zero and null or empty strings
 * are skipped, so the output holds only fields that carry a value. Each key string comes from a
 * decoder call at run time, and a null JSONObject leaves the model untouched on read but starts a
 * fresh object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdBidParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The model must really be an AdBid; any other JsonModel fails this cast with
        // ClassCastException before any field is touched.
        com.kwad.sdk.core.json.parser.AdBidParser.parseFields((AdBid) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.AdBidParser.writeFields((AdBid) model, json);
    }

    private static void parseFields(AdBid adBid, JSONObject json) {
        if (json == null) {
            // The model keeps whatever values it already had, because nothing is reset on a null
            // input.
            return;
        }
        adBid.creativeId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 203));
        adBid.ecpm = json.optLong(StringDecoder.decode(new byte[]{}, 195));
        adBid.bidEcpm = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 235));
        adBid.winNoticeUrl = json.optString(StringDecoder.decode(new byte[]{}, 92));
        // optString renders a JSON null as the text "null", so this maps it to empty; a genuine
        // string "null" is blanked the same way, e.g. {key: null} gives winNoticeUrl == "".
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = json.optString(StringDecoder.decode(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    private static JSONObject writeFields(AdBid adBid, JSONObject json) {
        if (json == null) {
            // When the caller passes no target, a new object is created and returned; otherwise
            // keys are added into the caller's object, which is also the return value.
            json = new JSONObject();
        }
        // Zero counts as unset: an AdBid with creativeId 0 writes no key, and reading that output
        // back gives 0 again through optLong's default.
        if (adBid.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 239), adBid.bidEcpm);
        }
        String winNoticeUrl = adBid.winNoticeUrl;
        if (winNoticeUrl != null && !winNoticeUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 235), adBid.winNoticeUrl);
        }
        String materialId = adBid.materialId;
        if (materialId != null && !materialId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 174), adBid.materialId);
        }
        return json;
    }
}
