/*
 * Converts a c.g action to and from a JSONObject. Method a copies two strings, MK and Ln, and two
 * ints, actionType and Zj, out of the JSON. Method b writes back only those that are not null,
 * empty or 0. A null object means no change when reading and a new object when writing.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class co implements d_2 {
    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((com.kwad.components.core.webview.tachikoma.c.g) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((com.kwad.components.core.webview.tachikoma.c.g) jsonmodel, jsonobject);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.c.g action, JSONObject jsonobject) {
        if (jsonobject == null)
            return;
        action.MK = jsonobject.optString(StringDecoder.decode(new byte[]{}, 119));
        // Where optString gives the text "null" for a JSON null, MK is stored as "" instead; Ln
        // gets the same treatment below.
        if (JSONObject.NULL.toString().equals(action.MK))
            action.MK = "";
        // A missing or non-numeric value gives 0 for actionType and Zj, matching what b omits.
        action.actionType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 12));
        action.Zj = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 71));
        action.Ln = jsonobject.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(action.Ln))
            action.Ln = "";
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.g action, JSONObject jsonobject) {
        if (jsonobject == null)
            jsonobject = new JSONObject();
        // For MK "x", actionType 0, Zj 5 and Ln null, a new object gets entries for MK and Zj
        // only.
        if ((action.MK != null) && (!action.MK.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 181), action.MK);
        if (action.actionType != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 179), action.actionType);
        if (action.Zj != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 42), action.Zj);
        if ((action.Ln != null) && (!action.Ln.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 19), action.Ln);
        return jsonobject;
    }
}
