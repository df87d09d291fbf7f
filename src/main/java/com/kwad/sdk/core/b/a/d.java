/*
 * Maps the long maxTimeOut and int cardType of AdMatrixInfo.ActionBarInfoNew to and from a
 * JSONObject. Method a reads them through optLong and optInt, and method b writes each only when
 * it is non-zero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class d implements d_2 {
    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((AdMatrixInfo.ActionBarInfoNew) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((AdMatrixInfo.ActionBarInfoNew) jsonmodel, jsonobject);
    }

    private static void a(AdMatrixInfo.ActionBarInfoNew actionbarinfonew, JSONObject jsonobject) {
        // Null input leaves both fields unchanged.
        if (jsonobject == null)
            return;
        // A missing key gives 0 here and for cardType, which is the value b leaves out.
        actionbarinfonew.maxTimeOut = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 54));
        actionbarinfonew.cardType = jsonobject.optInt(StringDecryptKt.decryptString(new byte[]{}, 212));
    }

    private static JSONObject b(AdMatrixInfo.ActionBarInfoNew actionbarinfonew, JSONObject jsonobject) {
        // The caller's object is reused when given, so its existing entries stay. For maxTimeOut
        // 3000 and cardType 0, a new object gets only the maxTimeOut entry.
        if (jsonobject == null)
            jsonobject = new JSONObject();
        if (actionbarinfonew.maxTimeOut != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 103), actionbarinfonew.maxTimeOut);
        if (actionbarinfonew.cardType != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 2), actionbarinfonew.cardType);
        return jsonobject;
    }
}
