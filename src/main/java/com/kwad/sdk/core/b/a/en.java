/*
 * Reads and writes the maxRange and minRange ints of a FeedSlideConf through a JSONObject. Method
 * a fills the model, and b adds the fields to the given JSON object or to a new one.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class en implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((FeedSlideConf) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((FeedSlideConf) model, object);
    }

    private static void a(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric key, so an absent range reads as 0.
        feedSlideConf.maxRange = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 120));
        feedSlideConf.minRange = json.optInt(StringDecoder.decryptString(new byte[]{}, 246));
    }

    private static JSONObject b(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A range of 0 is omitted, and a reads it back as 0. Any other value, including a negative
        // one, is written.
        if (feedSlideConf.maxRange != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 84), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 111), feedSlideConf.minRange);
        }
        return json;
    }
}
