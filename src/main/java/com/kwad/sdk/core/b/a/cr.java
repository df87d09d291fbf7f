/*
 * Maps the single long pageId of AdMatrixInfo.ComponentTemplateInfo to and from a JSONObject. The
 * d_2 methods cast the model and reach a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.text.codec.StringDecoder;

import org.json.JSONObject;

public final class cr implements d_2 {
    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((AdMatrixInfo.ComponentTemplateInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((AdMatrixInfo.ComponentTemplateInfo) jsonmodel, jsonobject);
    }

    private static void a(AdMatrixInfo.ComponentTemplateInfo componenttemplateinfo, JSONObject jsonobject) {
        // A null object leaves pageId as it was, while a missing key sets it to 0.
        if (jsonobject == null)
            return;
        componenttemplateinfo.pageId = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 222));
    }

    private static JSONObject b(AdMatrixInfo.ComponentTemplateInfo componenttemplateinfo, JSONObject jsonobject) {
        // A null target gets a new object. A pageId of 0 adds nothing, so a new result can stay
        // empty.
        if (jsonobject == null)
            jsonobject = new JSONObject();
        if (componenttemplateinfo.pageId != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 193), componenttemplateinfo.pageId);
        return jsonobject;
    }
}
