/*
 * Copies the two string fields aTY and aTZ of com.kwad.sdk.m.d.a to and from a JSONObject. The
 * public overrides cast the generic b_2 model and delegate to the private static reader a and
 * writer b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class b implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((com.kwad.sdk.m.d.a) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.sdk.m.d.a) model, jsonObject);
    }

    /**
     * A null jsonObject leaves both fields as they were. A missing key gives "" through optString,
     * and a JSON null is turned into "" below, so after a read neither field is ever null.
     */
    private static void a(com.kwad.sdk.m.d.a pair, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // A JSON null read as a string becomes "null"; store it as empty instead
        pair.aTY = jsonObject.optString(StringDecoder.decode(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(pair.aTY))
            pair.aTY = "";
        pair.aTZ = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(pair.aTZ))
            pair.aTZ = "";
    }

    /**
     * The caller's object is filled when given, otherwise a new one is. Both null and "" fields
     * are left out, so a model whose fields are both empty yields an object with no keys added.
     */
    private static JSONObject b(com.kwad.sdk.m.d.a pair, JSONObject jsonObject) {
        JSONObject jsonObject2 = jsonObject;
        if (jsonObject2 == null)
            jsonObject2 = new JSONObject();
        if (pair.aTY != null && !pair.aTY.equals("")) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 41), pair.aTY);
        }
        if (pair.aTZ != null && !pair.aTZ.equals("")) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 195), pair.aTZ);
        }
        return jsonObject2;
    }
}
