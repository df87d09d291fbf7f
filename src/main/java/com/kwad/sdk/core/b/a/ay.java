/*
 * Copies a status model from com.kwad.sdk.commercial.j.b to and from a JSONObject. The public
 * overrides cast the generic b_2 model and delegate to the private static reader a and writer b.
 * The reader fills status, atP, atH, atI and requestType in place. The writer adds only the fields
 * that are non-zero or non-empty and returns the resulting object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ay implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((com.kwad.sdk.commercial.j.b) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.sdk.commercial.j.b) model, jsonObject);
    }

    /**
     * A null jsonObject leaves the model unchanged. For integer keys that are missing, optInt
     * supplies 0.
     */
    private static void a(com.kwad.sdk.commercial.j.b status, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // A JSON null read as a string becomes "null"; store it as empty instead
        status.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 29));
        status.atP = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 35));
        status.atH = jsonObject.optString(StringDecoder.decode(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(status.atH))
            status.atH = "";
        status.atI = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(status.atI))
            status.atI = "";
        status.requestType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 97));
    }

    /**
     * The returned object is the one the caller passed in, or a new one when the caller passed
     * null.
     */
    private static JSONObject b(com.kwad.sdk.commercial.j.b status, JSONObject jsonObject) {
        JSONObject jsonObject2 = jsonObject;
        if (jsonObject2 == null)
            jsonObject2 = new JSONObject();
        // Only non-default values are written
        if (status.status != 0) {
            // A status of 0 produces no key, so this object cannot tell a zero status apart from a
            // missing one.
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 135), status.status);
        }
        if (status.atP != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 121), status.atP);
        }
        // A null atH and an empty atH are both skipped, and the null test comes first so equals is
        // never called on null.
        if (status.atH != null && !status.atH.equals("")) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 56), status.atH);
        }
        if (status.atI != null && !status.atI.equals("")) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 155), status.atI);
        }
        if (status.requestType != 0) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 22), status.requestType);
        }
        return jsonObject2;
    }
}
