/*
 * Copies the template config string and height ratio of a feed ad style between an
 * AdStyleInfo.FeedAdInfo and a JSONObject. The d_2 method a casts the model and fills its fields
 * from the JSON, and b casts it and writes those fields into the given JSON object, or into a new
 * one when none is passed.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ei implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((AdStyleInfo.FeedAdInfo) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((AdStyleInfo.FeedAdInfo) model, object);
    }

    private static void a(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null value, so the next check maps that
        // text to an empty string, the same result as a missing key.
        feedAdInfo.templateConfig = json.optString(StringDecryptKt.decryptString(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble yields NaN, not 0, when the key is missing or not a number.
        feedAdInfo.heightRatio = json.optDouble(StringDecoder.decryptString(new byte[]{}, 238));
    }

    private static JSONObject b(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = feedAdInfo.templateConfig;
        if (!(str == null || str.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 196), feedAdInfo.templateConfig);
        }
        if (feedAdInfo.heightRatio != 0.0d) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 189), feedAdInfo.heightRatio);
        }
        return json;
    }
}
