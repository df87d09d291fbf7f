/*
 * Maps the two int fields aep and aeq and the string field aer of the tachikoma c.i type to and
 * from a JSONObject. Method a fills the model from JSON, and b writes only the fields that are
 * set.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class el implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((com.kwad.components.core.webview.tachikoma.c.i) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((com.kwad.components.core.webview.tachikoma.c.i) model, object);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.c.i info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.aep = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 53));
        info.aeq = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 140));
        // optString reads a JSON null as the text "null", and the check below turns that into an
        // empty string, so b later skips the field.
        info.aer = json.optString(StringDecryptKt.decryptString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(info.aer)) {
            info.aer = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.i info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Ints equal to 0 and null or empty strings are not written. This matches the 0 and empty
        // defaults that a produces for missing keys.
        if (info.aep != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 110), info.aep);
        }
        if (info.aeq != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 49), info.aeq);
        }
        String str = info.aer;
        if (!(str == null || str.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 27), info.aer);
        }
        return json;
    }
}
