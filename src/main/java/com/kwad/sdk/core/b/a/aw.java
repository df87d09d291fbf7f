/*
 * Copies an AdInfo.AdTrackInfo, an int type plus a list of URL strings, between it and a
 * JSONObject. The public methods cast the b_2 argument and pass it to the static reader a or
 * writer b. Reading always installs a new list and copies each array element into it. Writing
 * omits type when it is 0 and writes urls in every case.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class aw implements d_2 {
    @Override
    public void a(b_2 obj, JSONObject json) {
        a((AdInfo.AdTrackInfo) obj, json);
    }

    @Override
    public JSONObject b(b_2 obj, JSONObject json) {
        return b((AdInfo.AdTrackInfo) obj, json);
    }

    private static void a(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json != null) {
            adTrackInfo.type = json.optInt(StringDecryptKt.decryptString(new byte[0], 59));
            // urls is replaced with an empty list before reading, so after parsing a non-null json
            // it is never null, even if the array key is missing.
            adTrackInfo.urls = new ArrayList<>();
            JSONArray array = json.optJSONArray(StringDecryptKt.decryptString(new byte[0], 139));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element is cast to String, so an element such as a number or a JSON
                    // null throws ClassCastException.
                    adTrackInfo.urls.add((String) array.opt(i));
                }
            }
        }
    }

    private static JSONObject b(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A type of 0 adds no key; optInt on read returns 0 for the missing key.
        if (adTrackInfo.type != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 116), adTrackInfo.type);
        }
        // urls is passed on without a null or emptiness check, unlike type above.
        com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[0], 22), adTrackInfo.urls);
        return json;
    }
}
