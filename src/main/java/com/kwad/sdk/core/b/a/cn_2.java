/*
 * Reads and writes the single boolean yl of a k.f.a model through a JSONObject. As in the other
 * mappers here, the interface methods cast the model and delegate to a and b. A null object is
 * skipped on read and replaced by a new one on write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class cn_2 implements d_2 {
    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((com.kwad.components.ad.reward.k.f.a) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((com.kwad.components.ad.reward.k.f.a) jsonmodel, jsonobject);
    }

    private static void a(com.kwad.components.ad.reward.k.f.a flagparams, JSONObject jsonobject) {
        if (jsonobject == null)
            return;
        // optBoolean gives false for a missing key, which is the value b omits.
        flagparams.yl = jsonobject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 5));
    }

    private static JSONObject b(com.kwad.components.ad.reward.k.f.a flagparams, JSONObject jsonobject) {
        if (jsonobject == null)
            jsonobject = new JSONObject();
        // Only true is written, so a false flag adds no entry.
        if (flagparams.yl)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 241), flagparams.yl);
        return jsonobject;
    }
}
