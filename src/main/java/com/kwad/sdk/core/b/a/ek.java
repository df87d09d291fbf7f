/*
 * Converts an AdMatrixInfo.FeedInfo to and from JSON by handing its single nested interactionInfo
 * object to AdInteractionInfo.parseJson for reading and to the z.a helper for writing.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class ek implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((AdMatrixInfo.FeedInfo) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((AdMatrixInfo.FeedInfo) model, object);
    }

    private static void a(AdMatrixInfo.FeedInfo feedInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each parse puts a fresh AdInteractionInfo in place of any existing one, so earlier
        // values are not merged. The nested object passed to parseJson is null when the key is
        // missing or is not an object.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 41)));
    }

    private static JSONObject b(AdMatrixInfo.FeedInfo feedInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.z.a(json, StringDecoder.decryptString(new byte[]{}, 211), feedInfo.interactionInfo);
        return json;
    }
}
