/*
 * Moves four long fields of a FeedErrorInfo (material type, width, feed type and error type)
 * between the model and a JSONObject. Method a reads them and leaves the model untouched when the
 * JSON is null, and b writes them into the given JSON object or a new one.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ej implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((FeedErrorInfo) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((FeedErrorInfo) model, object);
    }

    private static void a(FeedErrorInfo feedErrorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric key, so absent fields read as 0.
        feedErrorInfo.materialType = json.optLong(StringDecoder.decryptString(new byte[]{}, 13));
        feedErrorInfo.width = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 124));
        feedErrorInfo.feedType = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 157));
        feedErrorInfo.errorType = json.optLong(StringDecoder.decryptString(new byte[]{}, 214));
    }

    private static JSONObject b(FeedErrorInfo feedErrorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are left out, and because a reads a missing key as 0, a value of 0 still
        // survives a write and read.
        if (feedErrorInfo.materialType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 28), feedErrorInfo.materialType);
        }
        if (feedErrorInfo.width != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 107), feedErrorInfo.width);
        }
        if (feedErrorInfo.feedType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 201), feedErrorInfo.feedType);
        }
        if (feedErrorInfo.errorType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 205), feedErrorInfo.errorType);
        }
        return json;
    }
}
