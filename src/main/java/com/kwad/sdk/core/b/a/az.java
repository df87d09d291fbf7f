/*
 * Copies the video pre-cache settings of AdVideoPreCacheConfig to and from a JSONObject. The
 * public overrides cast the generic b_2 model and delegate to a static reader and a static writer.
 * The reader sets both fields, and the writer returns the JSON object it filled.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.z;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class az implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((AdVideoPreCacheConfig) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((AdVideoPreCacheConfig) model, jsonObject);
    }

    private static void a(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // When the key is missing or its value is not numeric, optInt falls back to the integer
        // parsed by z.parseInteger from a second decoded string, not to 0.
        adVideoPreCacheConfig.adVideoPreCacheSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 204), z.parseInteger(StringDecoder.decode(new byte[]{}, 151)).intValue());
        // optBoolean yields false for a missing key.
        adVideoPreCacheConfig.continueLoadingAll = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 149));
    }

    private static JSONObject b(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jsonObject) {
        JSONObject jsonObject2 = jsonObject;
        if (jsonObject2 == null)
            jsonObject2 = new JSONObject();
        // The size is written every time, even when it is 0, unlike the boolean below. A stored 0
        // therefore survives instead of being replaced by the reader's fallback.
        z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 44), adVideoPreCacheConfig.adVideoPreCacheSize);
        // Only true is written. A false value leaves no key, which optBoolean also reads as false.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 25), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jsonObject2;
    }
}
