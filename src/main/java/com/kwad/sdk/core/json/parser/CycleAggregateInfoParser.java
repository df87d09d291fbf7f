/*
 * Converts the three icon URL strings of a CycleAggregateInfo to and from a JSONObject. parseJson
 * and toJson cast the generic model to that nested type and hand it to the private static helpers.
 * Keys are built at run time by decoder calls. Because empty strings are never written and absent
 * keys parse back as empty, an empty or null URL comes back as "" after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CycleAggregateInfoParser implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.CycleAggregateInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.CycleAggregateInfo)jsonModel, jsonObject);
    }

    /**
     * Does nothing for a null object. Otherwise all three URLs are replaced, with a missing key
     * giving "" through optString's default.
     */
    private static void parseFields(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        cycleAggregateInfo.cutIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 241));
        // optString yields "null" for a JSON null value; store an empty string instead
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        // refreshIconUrl and convertIconUrl repeat the same cleanup, so every URL field ends up as
        // real text or "".
        cycleAggregateInfo.refreshIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    /**
     * Adds keys to the given object, or to a new one if it is null, and returns that object.
     */
    private static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each URL is written only when it is non-null and non-empty. The null check comes first,
        // so a null field is skipped without calling equals on it.
        if (cycleAggregateInfo.cutIconUrl != null && !cycleAggregateInfo.cutIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 75), cycleAggregateInfo.cutIconUrl);
        }
        if (cycleAggregateInfo.refreshIconUrl != null && !cycleAggregateInfo.refreshIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 91), cycleAggregateInfo.refreshIconUrl);
        }
        if (cycleAggregateInfo.convertIconUrl != null && !cycleAggregateInfo.convertIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 243), cycleAggregateInfo.convertIconUrl);
        }
        return jsonObject;
    }
}
