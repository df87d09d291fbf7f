/*
 * Maps a splash PreLoadItem to and from JSON as two long times, a string id and an int type. Only
 * non-zero numbers and a non-empty id are written. A missing id reads back as an empty string and
 * an empty id is never written, so absent and empty ids behave the same across a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.cipher.util.DecryptUtils;

import org.json.JSONObject;

public final class PreLoadItemAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel preLoadItem, JSONObject jSONObject) {
        SplashPreloadManager.PreLoadItem preLoadItem2 = (SplashPreloadManager.PreLoadItem) preLoadItem;
        if (jSONObject == null) {
            return;
        }
        preLoadItem2.cacheTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 179));
        preLoadItem2.expiredTime = jSONObject.optLong(DecryptUtils.decryptString(new byte[0], 141));
        preLoadItem2.preloadId = jSONObject.optString(DecryptUtils.decryptString(new byte[0], 53));
        // optString renders a JSON null as the text "null", so that text is replaced with an empty
        // string. A literal "null" string sent in the data is cleared the same way.
        if (JSONObject.NULL.toString().equals(preLoadItem2.preloadId)) {
            preLoadItem2.preloadId = "";
        }
        preLoadItem2.materialType = jSONObject.optInt(DecryptUtils.decryptString(new byte[0], 253));
    }

    @Override
    public final JSONObject toJson(JsonModel preLoadItem, JSONObject jSONObject) {
        SplashPreloadManager.PreLoadItem preLoadItem2 = (SplashPreloadManager.PreLoadItem) preLoadItem;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (preLoadItem2.cacheTime != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 25), preLoadItem2.cacheTime);
        }
        if (preLoadItem2.expiredTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 185), preLoadItem2.expiredTime);
        }
        // Null and empty ids are both skipped, so parsing this output gives an empty id again.
        if (preLoadItem2.preloadId != null && !preLoadItem2.preloadId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 62), preLoadItem2.preloadId);
        }
        if (preLoadItem2.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 191), preLoadItem2.materialType);
        }
        return jSONObject;
    }
}
