/*
 * Maps the two long page ids of AdMatrixInfo.ComponentParam to and from a JSONObject. Method a
 * reads pageId and endPageId with optLong, and method b writes each only when it is non-zero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class cq implements d_2 {
    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((AdMatrixInfo.ComponentParam) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((AdMatrixInfo.ComponentParam) jsonmodel, jsonobject);
    }

    private static void a(AdMatrixInfo.ComponentParam componentparam, JSONObject jsonobject) {
        // Null input leaves both ids unchanged, rather than setting them to 0.
        if (jsonobject == null)
            return;
        // optLong gives 0 for a missing or non-numeric value, the same value b omits.
        componentparam.pageId = jsonobject.optLong(StringDecryptKt.decryptString(new byte[]{}, 26));
        componentparam.endPageId = jsonobject.optLong(StringDecryptKt.decryptString(new byte[]{}, 19));
    }

    private static JSONObject b(AdMatrixInfo.ComponentParam componentparam, JSONObject jsonobject) {
        if (jsonobject == null)
            jsonobject = new JSONObject();
        // With pageId 12 and endPageId 0, a new object gets only the pageId entry.
        if (componentparam.pageId != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 130), componentparam.pageId);
        if (componentparam.endPageId != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 177), componentparam.endPageId);
        return jsonobject;
    }
}
